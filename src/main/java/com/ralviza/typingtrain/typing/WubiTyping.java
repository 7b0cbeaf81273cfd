/*
 * Shows, for the next character to type, its Wubi codes and the glyph images of its roots, using
 * the scheme held in comp, one of the three offered in compNames. onInputChanged picks the target
 * character at the input's current length and fills codeText and charContainer as the show_comp
 * and show_gen preferences allow. The code, scheme and root panels share toggleListener, and the
 * three dialogs pass the chosen option to listener classes kept elsewhere. bindPanels must run
 * after initViews, since it uses actionButton and ends by loading the flags.
 */
package com.ralviza.typingtrain.typing;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.codec.CodeScheme;
import com.ralviza.typingtrain.uielement.PrefsUtil;

import java.util.ArrayList;

public abstract class WubiTyping extends PracticeActivity {	
	// 五笔
	// 五笔编码 
	private ImageButton moreButton = null;
	private TextView codeText = null;
	// 字根
	TextView rootText = null;
	// 字图
	private LinearLayout charContainer = null;
	
	// 布局/显示开关
	protected boolean showComp = true;
	protected boolean showGen = true;
	
	/**
	 * Both the code lookup and the glyph lookup use this scheme, so changing it changes what
	 * onInputChanged shows.
	 */
	CodeScheme comp = CodeScheme.COMP_WB86;
	
	// 五笔布局选项
	private final String[] compNames = {"五笔86版", "五笔98版", "新世纪五笔"};
	// 需要显示编码时的选项
	private final String[] codeChoices = {"显示编码", "不显示"};
	// 需要显示字根时的选项
	private final String[] rootChoices = {"显示字根", "不显示"};
	// 五笔打字标题
	private String title = "五笔文字";
	
	
	// 初始化成员变量
	private void bindPanels() {
		// 主区域
		RelativeLayout panel = (RelativeLayout) findViewById(R.id.typing_code_panel);
		codeText = (TextView) findViewById(R.id.text_code);
		// 展开更多编码、字根信息按钮
		moreButton = (ImageButton) findViewById(R.id.btn_more);
		// 字根区域
		rootText = (TextView) findViewById(R.id.text_root);
		
		// 设置单击事件
		panel.setOnClickListener(toggleListener);
		actionButton.setVisibility(View.VISIBLE);
		
		// 切换编码集
		panel = (RelativeLayout) findViewById(R.id.typing_comp_panel);
		panel.setOnClickListener(toggleListener);
		// 字根部分
		panel = (RelativeLayout) findViewById(R.id.typing_root_panel);
		panel.setOnClickListener(toggleListener);
		
		// 初始化字图容器
		charContainer = (LinearLayout) findViewById(R.id.char_panel);
		
		// Runs last because it writes to codeText and charContainer, which must already be bound.
		loadDisplayFlags();
	} 
	// 获取正在输入的文字
	private String getCurrentChar() {
		String tmpTextTarget = targetText.getText().toString();
		String tmpTextInput = inputEdit.getText().toString();
		String tmpInputChar;
		int tmpLengthTarget = tmpTextTarget.length();
		int tmpLengthInput = tmpTextInput.length();
		// Example: a target of length 4 with an input of length 2 gives the third target
		// character. When the input reaches the target's length, the result is empty.
		if (tmpLengthTarget <= tmpLengthInput) {
			tmpInputChar = "";
		} else {
			tmpInputChar = tmpTextTarget.substring(tmpLengthInput, tmpLengthInput + 1);
		}
		return tmpInputChar;
	}

	
	// 初始化编码/字根显示标志
	void loadDisplayFlags() {
		// 获取默认布局编码显示标志
		showComp = PrefsUtil.getPrefBoolean(this, "show_comp", true);
		showGen = PrefsUtil.getPrefBoolean(this, "show_gen", true);
		if (!showComp) codeText.setText("不显示");
		// The hint stays, because onInputChanged skips the glyph step while showGen is false.
		if (!showGen) showHint("不显示");
		
		onInputChanged();
	}
	
	
	// 单击事件监听器
	View.OnClickListener toggleListener = new TypingClickListener(this);
	
	// 创建字图显示组件
	private ImageView createGlyphView() {  
		ImageView image = new ImageView(this);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout. LayoutParams.WRAP_CONTENT);
		params.leftMargin = 0;
		params.topMargin = 10;
		params.rightMargin = 0;
		params.bottomMargin = 0;
		// These fixed values replace WRAP_CONTENT, so every glyph is 40 by 40 pixels.
		params.height = 40;
		params.width = 40;
		image.setLayoutParams(params);
		
		return image; 
	} 
	
	// 创建提示文字组件
	private TextView createHintView() { 
		TextView text = new TextView(this); 
		
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( 
		LinearLayout.LayoutParams.WRAP_CONTENT, 
		LinearLayout. LayoutParams.WRAP_CONTENT);
		
		params.leftMargin = 0;
		params.topMargin = 10;
		params.rightMargin = 0;
		params.bottomMargin = 0;
		text.setLayoutParams(params);
		// The size is in scaled pixels, the unit used by the single-argument setTextSize.
		text.setTextSize(20);
		
		return text;
	}

	// 显示综合编码方案选择窗口,用于选择五笔编码的不同版本
	void showSchemeDialog() {
		int defaultChoice = 0;
		// Indexes follow compNames order: COMP_WB98 is 1 and COMP_XSJ is 2, and any other scheme,
		// COMP_WB86 included, stays at 0.
		switch (comp) {
			case COMP_WB98:
				defaultChoice = 1;
			break;
			case COMP_XSJ:
				defaultChoice = 2;
			break;
		}
		// 弹出提示框,展开菜单项
		new AlertDialog.Builder(this).setTitle("请选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(compNames, defaultChoice,
						new KeyboardLayoutListener(this))
				.setNegativeButton("取消", new DialogDismissListener(this)).show();
	}
	
	// 显示布局编码项
	final void showCompDialog() {
		boolean menuSelected = PrefsUtil.getPrefBoolean(this, "show_comp",
				true);
		// Index 0 of codeChoices means show and 1 means hide, matching the stored flag.
		int defaultValue = menuSelected ? 0 : 1;
		
		new AlertDialog.Builder(this).setTitle("请选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(codeChoices, defaultValue,
						new WubiCompletionListener(this))
				.setNegativeButton("取消", new WubiDismissListener(this)).show();
	}
	
	// 显示字根
	final void showGenDialog() {
		boolean menuSelected = PrefsUtil.getPrefBoolean(this, "show_gen",
				true);
		int defaultValue = menuSelected ? 0 : 1;
		
		// 弹出提示框,展开菜单项
		new AlertDialog.Builder(this).setTitle("请选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(rootChoices, defaultValue,
						new WubiGenerationListener(this))
				.setNegativeButton("取消", new WubiCancelListener(this)).show();
	}
	
	
	private void showImages(ArrayList<Bitmap> glyphs) { 
		// Clearing first means a null list leaves an empty panel. showHint shares this container,
		// so each one replaces the other's content.
		charContainer.removeAllViews();
		
		// 添加时，由上往下
		if (glyphs == null) return;
		ImageView glyphView; 
		for (Bitmap glyph : glyphs)  { 
			glyphView = createGlyphView(); 
			glyphView.setImageBitmap(glyph);
			charContainer.addView(glyphView); 
		} 
	}
	
	private void showHint(String text) { 
		charContainer.removeAllViews();			
				
		if (text == null) return;
		
		TextView hintView = createHintView(); 
		hintView.setText(text);
		hintView.setTextColor(getResources().getColor(
				R.color.word_hint_red));
		charContainer.addView(hintView); 
		
	}
		
		
	@Override
	public void onInputChanged() {
		String tmpInputChar = getCurrentChar();
		if (showComp) {
			// 字对应的编码(一个或多个)
			ArrayList<String> codes  = CodeLookup.buildAbbreviation(tmpInputChar, comp);
			String codeLine;
			// When no code is found, codeText is cleared and the method returns before the glyph
			// step, so the glyph panel keeps what it showed before.
			if (codes.size() < 1) {
				codeText.setText("");
				return;
			} else {
				// For codes c1 and c2 of "字", this gives 字(c1,c2).
				codeLine = String.format("%s(%s)", tmpInputChar,
						CodeLookup.joinWith(codes, ","));
				codeText.setText(codeLine);
			}
		}
		
		// Runs even when showComp is false, so glyphs can appear without codes.
		if (showGen) {
			ArrayList<Bitmap> generations = CodeLookup.queryGlyphs(tmpInputChar, comp);
			showImages(generations);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.typing_generation);
		initTitleBar();
		setTitleText(title);
				
		initViews();
				
		// initViews must come first, because bindPanels uses actionButton and, through
		// loadDisplayFlags, reads targetText and inputEdit.
		bindPanels();
	}  
}
