/*
 * Shows a built-in book chapter for practice, with the paste and clear buttons hidden. onCreate
 * binds the views, then loads the asset named by the intent's "book" extra from the folder
 * ChapterChooser reports. The text goes both to the editor and to the static chapterText that
 * getChapter returns.
 */
package com.ralviza.typingtrain.typing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.filechooser.ChapterChooser;

public class SysChapter extends BaseActivity {
	// 文章展示控件
	EditText chapterEdit;
	// 当前练习的文章内容
	public static String chapterText = null;
	// 日志标签
	@SuppressWarnings("unused")
	private static String usrTag = "UsrChapter";
	// 系统文章标题
	private static String sysChapterTitle = "系统文章";

	
	private void showChapter(String chapter) {
		chapterEdit.setText(chapter);
		// Keeping the static field in step with the editor lets getChapter return what is on
		// screen.
		chapterText = chapter;
	}

	public static String getChapter() {
		return chapterText;
	}
	
	
	// 加载内置的电子书
	private void loadBook() {
		Intent intent = getIntent();
		String bookName = intent.getStringExtra("book");
		String bookFolder = ChapterChooser.getBookName();	
	
		String chapter = CodeLookup.readAssetText(bookFolder + "/" + bookName);
		// Only Chinese books are trimmed of surrounding whitespace before the first character is
		// dropped.
		if (ChapterChooser.isChineseBook()) {
			chapter = chapter.trim();
		}
		
		// 去掉开头的第一个字符
		chapter = chapter.substring(1);
		
		showChapter(chapter);
	}
	
	// 绑定控件
	private void bindViews() {
		Button button = (Button) findViewById(R.id.btn_paste);
		button.setVisibility(View.GONE);
		button = (Button) findViewById(R.id.btn_clear);
		button.setVisibility(View.GONE);
		
		
		// The confirm and cancel listener objects are built when the activity is constructed, so
		// they already exist when onCreate calls this.
		ImageButton btn = (ImageButton) findViewById(R.id.action_confirm); 
		btn.setOnClickListener(confirmListener);
		
		btn = (ImageButton) findViewById(R.id.action_clear); 
		btn.setOnClickListener(cancelListener);	
		
		
		// 初始化控件
		chapterEdit = (EditText) findViewById(R.id.chapter_edit);
	}

	// 点击确定按钮时的监听对象
	View.OnClickListener confirmListener = new SysChapterConfirmListener(this);
	
	// 点击取消按钮时的监听对象
	View.OnClickListener cancelListener = new SysChapterCancelListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.chapter_chooser);
		initTitleBar();
		setTitleText(sysChapterTitle);
						
		// bindViews must run first, because showChapter writes to chapterEdit.
		bindViews();	
		loadBook();
	}
}
