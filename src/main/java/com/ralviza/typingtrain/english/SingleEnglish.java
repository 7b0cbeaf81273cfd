/*
 * Runs English single-word practice: each round joins CodeLookup's word list with spaces into the
 * session text from index 0 and starts typing. The first round starts when the layout is ready.
 * After that a finished session only stops tracking, and a new round needs a click, which opens a
 * confirmation dialog whose positive button calls startNewRound through
 * SingleEnglishDialogListener.
 */
package com.ralviza.typingtrain.english;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.typing.PinyinTyping;

import java.util.ArrayList;

public class SingleEnglish extends PinyinTyping {  

	private final String title = "英文单词练习";

	private void loadWords() {
		ArrayList<String> words = CodeLookup.getWordList();
		session.title = CodeLookup.joinWith(words, " ");
		session.index = 0;
	}

	/**
	 * Package-private so SingleEnglishDialogListener can start a round once the dialog is
	 * confirmed.
	 */
	final void startNewRound(){
		loadWords();
		startPractice();
	}

	public final void startUsrChapterActivity() {
		// The negative button has no listener, so choosing it only closes the dialog and leaves
		// the current session as it is.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("新的单词")
		.setMessage("单词将随机生成,确定点击是")
		.setPositiveButton("是", new SingleEnglishDialogListener(this))
		.setNegativeButton("否", null)
		.show();  	
	}

	@Override
	public void onLayoutReady() {
		if(!paused) {
			startNewRound();
			paused = true;
		}
	}

	@Override
	public void onSessionComplete() {
		stopTracking();
		paused = true;
	}

	@Override
	public void onPracticeStart() {
		// do nothing
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		session.mode = TrainMode.en_input_single;
		setTitleText(title);

		statusText.setText("选择内容：");
		titleText.setText("随机单字");
		actionButton.setOnClickListener(newWordListener);
		chooseLayout.setOnClickListener(newWordListener);
	}

	/**
	 * Created during instance construction, so it already exists when onCreate attaches it to both
	 * views.
	 */
	View.OnClickListener newWordListener =  new SingleEnglishClickListener(this);
}
