package com.ralviza.typingtrain.english;

import android.view.View;

/**
 * Routes every click to confirmNewPhrases, which only shows the confirmation dialog.
 */
class WordsEnglishClickListener implements View.OnClickListener {
	final WordsEnglish owner;
	
	WordsEnglishClickListener(WordsEnglish activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.confirmNewPhrases();
	}
}
