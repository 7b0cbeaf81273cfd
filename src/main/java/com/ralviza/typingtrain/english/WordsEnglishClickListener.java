package com.ralviza.typingtrain.english;

import android.view.View;

/**
 * Routes every click to saveSession, which only shows the confirmation dialog.
 */
class WordsEnglishClickListener implements View.OnClickListener {
	final WordsEnglish owner;
	
	WordsEnglishClickListener(WordsEnglish dialog){
		owner = dialog;
	}
	
	@Override
	public void onClick(View v) {
		owner.saveSession();
	}
}
