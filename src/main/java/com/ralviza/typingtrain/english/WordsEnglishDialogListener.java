/*
 * Handles the positive button of WordsEnglish's new-phrases dialog: it closes the dialog, stops
 * tracking the running session before loading new phrases, and sets paused so that onLayoutReady
 * will not start a second round.
 */
package com.ralviza.typingtrain.english;

import android.content.DialogInterface;

class WordsEnglishDialogListener implements DialogInterface.OnClickListener {
	final WordsEnglish owner;
	
	WordsEnglishDialogListener(WordsEnglish activity){
		owner = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.stopTracking();
		owner.startUsrChapterActivity();
		owner.paused = true;
	}
}
