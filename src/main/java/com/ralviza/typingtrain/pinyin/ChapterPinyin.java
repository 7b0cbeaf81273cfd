/*
 * Pinyin article practice built on PinyinTyping. On the first layout pass it loads chapter text
 * and starts practice, resuming from a saved record's chapter text and line number when one loads,
 * or else reading a fresh chapter from ChapterChooser. A completed session stops tracking, reloads
 * the chapter and starts again. The book title shown comes from the record only when a record was
 * loaded.
 */
package com.ralviza.typingtrain.pinyin;

import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.filechooser.ChapterChooser;
import com.ralviza.typingtrain.typing.PinyinTyping;

// 拼音文章类
public class ChapterPinyin extends PinyinTyping {

	// 标题
	private final String title = "拼音文章练习";
	
	// 文章索引 
	private int chapterIndex = 0;
	
	// 显示书本名称
	private void showBookTitle() {
		// hasRecord is set by loadChapter, so this shows the record's chapter name only after a
		// record was loaded.
		String bookTitle = String.format("%s", (hasRecord) ? record.chapName : ChapterChooser.getCurrentBook());
		titleText.setText(bookTitle);
	}

	@Override
	public void onPracticeStart() {
		showBookTitle();
	}

	@Override
	public void onLayoutReady() {
		// paused serves as a first-run flag: it is set after the first load, so later layout
		// passes don't reload the text.
		if (!paused) {
			loadChapter();
			startPractice();
			// 修改状态
			paused = true;
		}
	}
	
	// 加载练习内容
	private void loadChapter() {
		// 检查是否有记录
		if (!loadRecord()) {
			session.title = ChapterChooser.loadChapterText();
			session.subtitle = session.title;
			session.index = 0;
			hasRecord = false;
		} else {
			session.title = record.curChapStr;
			session.subtitle = session.title;
			// Resumes at the saved line instead of the start.
			session.index = record.curLineNo;
			hasRecord = true;
		}

	}
	
	@Override
	public void onSessionComplete() {
		stopTracking();
		loadChapter();
		startPractice();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// 加载另一套布局
		usrChapterLayout.setVisibility(View.VISIBLE);
		
		// 模式
		session.mode = TrainMode.cn_input_chapter;
		
		// 设置标题
		setTitleText(title);
		
		// 加载书本数据
		ChapterChooser.setBookName("cn");
		// Selects the cn book and loads its configuration before onLayoutReady reads any chapter
		// text.
		ChapterChooser.loadBookConfig(this);
		
		actionButton.setOnClickListener(clickListener);
		chooseLayout.setOnClickListener(clickListener);

		// 显示拼音面板
		showPanel();
	}
}
