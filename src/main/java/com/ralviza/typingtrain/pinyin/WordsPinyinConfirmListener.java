/*
 * Yes-button handler for the new-phrases prompt: it dismisses the prompt, stops tracking, starts a
 * fresh phrase round, then sets paused.
 */
package com.ralviza.typingtrain.pinyin;

import android.content.DialogInterface;

class WordsPinyinConfirmListener implements DialogInterface.OnClickListener {
	final WordsPinyin word;

	WordsPinyinConfirmListener(WordsPinyin word) {
		this.word = word;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		word.stopTracking();
		word.startUsrChapterActivity();
		word.paused = true;
	}

}
