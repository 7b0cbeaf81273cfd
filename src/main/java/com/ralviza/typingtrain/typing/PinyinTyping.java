/*
 * Shows the code of the next character to type in a practice screen, inside a panel that stays
 * hidden until showPanel runs. onInputChanged takes the target character at the input's current
 * length, looks up its codes with CodeLookup and writes them to codeText. It does this only while
 * the panel is visible and the show_comp preference is on. showCompDialog offers the on/off choice
 * and passes the pick to listener classes kept elsewhere.
 */
package com.ralviza.typingtrain.typing;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.uielement.PrefsUtil;

import java.util.ArrayList;

public abstract class PinyinTyping extends PracticeActivity {
	
	// 拼音编码
	private TextView codeText = null;

	public String typingTitle = "拼音文字";
	//控制拼音显示面板
	private LinearLayout pinyinPanel = null;
	// 拼音面板是否已显示
	public boolean panelVisible = false;
	// 设置项
	private final String[] choiceItems = {"显示编码", "不显示"};
	// 切换拼音显示
	protected boolean showComp = true;


	// 初始化成员变量
	private void initCodeView() {
		codeText = (TextView) findViewById(R.id.text_pinyin_code);
	}

	private String getCurrentChar() {
		// 下一个待输入的字符
		String tmpTextTarget = targetText.getText().toString();
		String tmpTextInput = inputEdit.getText().toString();
		String tmpInputChar;
		int tmpLengthTarget = tmpTextTarget.length();
		int tmpLengthInput = tmpTextInput.length();
		// Example: target "你好吗" with input "你" gives length 1 < 3, so substring(1, 2) returns "好".
		// Once the input is as long as the target, the result is empty.
		if (tmpLengthTarget <= tmpLengthInput) {
			tmpInputChar = "";
		} else {
			tmpInputChar = tmpTextTarget.substring(tmpLengthInput, tmpLengthInput + 1);
		}
		return tmpInputChar;
	}
	
	// 初始化拼音显示标志
	void loadDisplayFlags() {	
		showComp = PrefsUtil.getPrefBoolean(this, "show_comp", true);
		// The placeholder stays, because onInputChanged returns at once while showComp is false.
		if (!showComp) codeText.setText("不显示");
		
		// 方便切换布局后及时检查
		onInputChanged();
	}

	View.OnClickListener toggleListener = new PinyinClickListener(this);	
	
	final void showCompDialog() {
		boolean menuSelected = PrefsUtil.getPrefBoolean(this, "show_comp",
				true);
		// Index 0 of choiceItems means show and 1 means hide, matching the stored flag.
		int defaultValue = menuSelected ? 0 : 1;
		
		//需要显示待选项
		// 弹出提示框,展开菜单项
		new AlertDialog.Builder(this).setTitle("请选择")
				.setIcon(android.R.drawable.ic_dialog_info)
				.setSingleChoiceItems(choiceItems, defaultValue,
						new PinyinCompletionListener(this))
				.setNegativeButton("取消", new PinyinDismissListener(this)).show();
	}
	
	// 显示拼音面板
	public void showPanel() {
		pinyinPanel.setVisibility(View.VISIBLE);
		pinyinPanel.setOnClickListener(toggleListener);
		panelVisible = true;
	}
	
	@Override 
	public void onInputChanged() {
		// With these guards, no lookup runs before showPanel or while display is off.
		if (!panelVisible) return;
		if (!showComp) return;
		
		String tmpInputChar = getCurrentChar();
		// 字对应的拼音(一个或多个)
		ArrayList<String> codes = CodeLookup.lookupCodes(tmpInputChar);

		String codeLine;
		if (codes.size() < 1) {
			codeText.setText("");
		} else {
			// For codes c1 and c2 of "好", the line reads 好(c1,c2).
			codeLine = String.format("%s(%s)", tmpInputChar,
					CodeLookup.joinWith(codes, ","));
			codeText.setText(codeLine);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.typing_pinyin);
		initTitleBar();
		setTitleText(typingTitle);
				
		initViews();

		// 显示动作按钮
		actionButton.setVisibility(View.VISIBLE);
		
		// 初始化UI组件 
		pinyinPanel = (LinearLayout) findViewById(R.id.typing_pinyin_panel);
		
		initCodeView();
		loadDisplayFlags();
	}
}
