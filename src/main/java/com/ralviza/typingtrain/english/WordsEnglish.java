/*
 * Runs English phrase practice, where each round is a fresh phrase text started by startPractice.
 * A round starts in one of three ways: the first layout callback, the end of a session (which
 * starts the next round at once), or a click on the action button or choose area. A click first
 * asks for confirmation in a dialog whose positive button goes through WordsEnglishDialogListener.
 */
package com.ralviza.typingtrain.english;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.typing.PinyinTyping;

import java.util.ArrayList;

/**
 * Phrase practice. Each round joins CodeLookup.randomEnWords with spaces and starts at position
 * 0.
 */
public class WordsEnglish extends PinyinTyping {  

	private final String title = "英文词组练习";

	/**
	 * Package-private for WordsEnglishClickListener; choosing the negative button only closes the
	 * dialog.
	 */
	final void confirmNewPhrases() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("新的词组")
		.setMessage("词组将随机生成,确定点击是")
		.setPositiveButton("是", new WordsEnglishDialogListener(this))
		.setNegativeButton("否", null)
		.show();  
	}

	private void loadPhrases(){
		ArrayList<String> words = CodeLookup.randomEnWords();
		session.title = CodeLookup.joinWith(words, " ");
		session.index = 0;
	}

	public final void startUsrChapterActivity() {
		loadPhrases();
		startPractice();
	}

	@Override
	public void onLayoutReady() {
		// The paused check keeps later layout callbacks from replacing a round already in
		// progress.
		if(!paused) {
			startUsrChapterActivity();
			paused = true;
		}
	}

	@Override
	public void onSessionComplete() {
		stopTracking();
		startUsrChapterActivity();
		paused = true;
	}

	@Override
	public void onPracticeStart() {
		// do nothing
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		session.mode = TrainMode.en_input_word;
		setTitleText(title);
		
		statusText.setText("练习内容：");
		titleText.setText("随机词组");
		actionButton.setOnClickListener(newGroupListener);
		chooseLayout.setOnClickListener(newGroupListener);
	}
	
	View.OnClickListener newGroupListener = new WordsEnglishClickListener(this);
}
