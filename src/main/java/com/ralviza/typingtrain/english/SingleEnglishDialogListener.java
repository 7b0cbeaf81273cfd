/*
 * Handles the positive button of SingleEnglish's new-words dialog: it closes the dialog, stops
 * tracking the current session, starts a fresh round and sets paused so that a later layout
 * callback does not start another.
 */
package com.ralviza.typingtrain.english;

import android.content.DialogInterface;

class SingleEnglishDialogListener implements DialogInterface.OnClickListener {
	final SingleEnglish owner;
	
	SingleEnglishDialogListener(SingleEnglish activity){
		owner = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.stopTracking();
		owner.startNewRound();
		owner.paused = true;
	}
}
