/*
 * Lets the user supply practice text by pasting from the clipboard or by picking a file through
 * FileChooserActivity, whose result returns to onActivityResult under request code 1. Both paths
 * end in setChapterText, which updates the editor, the static chapterText returned by getChapter,
 * and the chapterLoaded flag. The static chapterPath records the source: the file path after a
 * successful read, or an empty string after a paste. Buttons are wired in bindViews to listener
 * objects built when the activity is constructed.
 */
package com.ralviza.typingtrain.typing;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.filechooser.FileChooserActivity;

import java.io.FileInputStream;

import org.apache.http.util.EncodingUtils;

public class UsrChapter extends BaseActivity {
	// 文章展示控件
	EditText chapterEdit;
	// 启动文件选择器的Intent
	Intent chooserIntent;
	// 当前练习的文章内容
	public static String chapterText = null;
	// 当前练习的文章路径
	public static String chapterPath = null;
	// 日志标签
	private static String logTag = "UsrChapter";
	// 页面标题
	private final String customTitle = "自定义文字";
	/**
	 * Set to true by setChapterText and never cleared in this class.
	 */
	boolean chapterLoaded = false;
	
	// 显示Toast信息
	void showToast(CharSequence str) {
		Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * 读取指定路径的内容为字符串形式
	 */
	private String readFile(String filename) {
		// On any read failure this shows a message, returns "" and leaves chapterPath unchanged,
		// and the caller still shows the empty text.
		String chapter = "";
		try {
			// 读取filename内容为chapter
			FileInputStream fin = new FileInputStream(filename);
			try {
				// The whole file is read in one call into a buffer sized by available(), then
				// decoded as UTF-8.
				int len = fin.available();
				byte[] buffer = new byte[len];
				fin.read(buffer);
				chapter = EncodingUtils.getString(buffer, "UTF-8");
			} finally {
				fin.close();
			}
			
			// Reached only when reading and closing succeeded, so a path is recorded only for a
			// file that was read.
			chapterPath = filename;
		} catch (Exception e) {
			e.printStackTrace();
			showToast("文件读取失败");
		}
		return chapter;
	}
	
	/**
	 * 用指定的内容更新控件及当前文章变量
	 */
	private void setChapterText(String chapter) {
		chapterEdit.setText(chapter);
		chapterText = chapter;
		chapterLoaded = true;
	}
	
	public static String getChapter() {
		return chapterText;
	}
	
	// 绑定控件
	private void bindViews() {				
		// In this screen the clear button opens the file chooser instead of clearing.
		Button button = (Button) findViewById(R.id.btn_paste);
		button.setOnClickListener(pasteListener);
		button = (Button) findViewById(R.id.btn_clear);
		button.setOnClickListener(chooseFileListener);	
		
		ImageButton btn = (ImageButton) findViewById(R.id.action_confirm); 
		btn.setOnClickListener(confirmListener);
		btn = (ImageButton) findViewById(R.id.action_clear); 
		btn.setOnClickListener(cancelListener);
		

		// 初始化控件
		chapterEdit = (EditText) findViewById(R.id.chapter_edit);
	}

	final void pasteFromClipboard() {
		// 获取系统剪切板
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

		// There are three early exits. No clip shows a toast, a clip that is not plain text
		// returns silently, and a first item with no text shows a toast.
		if (!cm.hasPrimaryClip()) {
			Toast.makeText(getApplicationContext(), "剪贴板中无数据", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		// 若剪贴板中数据类型不是文本，不进行显示
		boolean isTextType = cm.getPrimaryClipDescription().hasMimeType(
				ClipDescription.MIMETYPE_TEXT_PLAIN);
		if (!isTextType) {
			return;
		}

		// 获取剪贴板中的第一项内容
		ClipData.Item item = cm.getPrimaryClip().getItemAt(0);
		if (item.getText() == null) {
			Toast.makeText(getApplicationContext(), "剪贴板中无内容",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// 获取剪切板中的文本内容
		String text = item.getText().toString();
		// 清空文件路径标记
		chapterPath = "";
		// 将文本内容加载到文本编辑框中
		setChapterText(text);
	}
	
	View.OnClickListener pasteListener = new PasteListener(this);

	View.OnClickListener chooseFileListener = new ChooseFileListener(this);

	// 点击确定按钮时的监听对象
	View.OnClickListener confirmListener = new UsrChapterConfirmListener(this);
	
	// 点击取消按钮时的监听对象
	View.OnClickListener cancelListener = new UsrChapterCancelListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_chooser);
		initTitleBar();
		setTitleText(customTitle);
						
		bindViews();
		
		chooserIntent = new Intent(this, FileChooserActivity.class);  
	}
	
    @Override  
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    	Log.v(logTag, "onActivityResult#requestCode:"+ requestCode + "#resultCode:" + resultCode);
    	// Backing out of the chooser (RESULT_CANCELED) shows the no-chapter message. Other
    	// codes that are not RESULT_OK are ignored silently.
    	if (resultCode == RESULT_CANCELED) {
			showToast(getText(R.string.no_chapter));
			return;
		}
    	if (resultCode == RESULT_OK) {
            // Only request code 1 is handled; other request codes with RESULT_OK do nothing.
            switch (requestCode) {  
                case 1:  
                	// 获取用户在文件浏览/选择器中选中的文件路径
                    String path = data.getStringExtra("file_chooser");
                    Log.v(logTag, "onActivityResult # pptPath : " + path);
                    // 若路径有效,则读取文件内容并显示,否则提示用户重新选择
                    if (path != null) {
                    	// A failed read returns an empty string, which still passes through
                    	// setChapterText and sets chapterLoaded to true.
                    	String chapter = readFile(path);
                    	setChapterText(chapter);
                    } else {
                    	showToast(getText(R.string.no_file_path));
                    }

                    break;  
            }  
        }
    } 
}
