/*
 * Runs English article practice: onCreate points ChapterChooser at the "en" book and loads its
 * config, and then each time the layout first becomes ready or a session completes, loadChapter
 * picks the text and startPractice begins typing. loadChapter uses either the saved record or the
 * book's 1.txt read through ChapterChooser. It also sets hasRecord, which decides whether
 * showBookTitle shows the record's chapter name or ChapterChooser's current book.
 */
package com.ralviza.typingtrain.english;

import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.filechooser.ChapterChooser;
import com.ralviza.typingtrain.typing.PinyinTyping;

public class ChapterEnglish extends PinyinTyping {  

	private final String chapterTitle = "英文文章练习";

	private int currentIndex = 0;

	private void showBookTitle() {
		// String.format turns a null book name into the text "null", which can happen when there
		// is no record and no current book has been read or picked yet.
		String title = String.format("%s", hasRecord ? record.chapName : ChapterChooser.getCurrentBook());
		titleText.setText(title);
	}
	
	private void loadChapter(){
		// With no saved record the session starts at index 0 of the text that loadChapterText
		// reads; otherwise it resumes at the record's saved line.
		boolean saved = loadRecord();
		if(!saved) {
			session.title = ChapterChooser.loadChapterText();
			session.subtitle = session.title;
			session.index = 0;			
			hasRecord = false;
		}else {
			session.title = record.curChapStr;
			session.subtitle = session.title;
			session.index = record.curLineNo;
			hasRecord = true;
		}
	}

	@Override
	public void onLayoutReady() {
		// The paused check makes this run once; later layout callbacks load nothing while paused
		// stays true.
		if(!paused) {
			loadChapter();
			startPractice();
			paused = true;
		}
	}

	@Override
	public void onSessionComplete() {
		stopTracking();
		// Reloading after a session ends lets loadChapter find a record that may have been saved
		// since the last load.
		loadChapter();
		startPractice();
	}

	@Override
	public void onPracticeStart() {
		restoreStats();
		showBookTitle();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		usrChapterLayout.setVisibility(View.VISIBLE);
		
		session.mode = TrainMode.en_input_chapter;
		setTitleText(chapterTitle);
		
		// setBookName must come first because loadBookConfig builds the config file name from it,
		// here "booken.ini".
		ChapterChooser.setBookName("en");
		ChapterChooser.loadBookConfig(this);

		actionButton.setOnClickListener(clickListener);
		chooseLayout.setOnClickListener(clickListener);
	}
}
