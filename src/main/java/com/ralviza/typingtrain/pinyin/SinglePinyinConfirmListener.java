/*
 * Yes-button handler for the new-characters prompt: it dismisses the prompt, stops the current
 * tracking, starts a fresh random round and sets paused.
 */
package com.ralviza.typingtrain.pinyin;

import android.content.DialogInterface;

class SinglePinyinConfirmListener implements DialogInterface.OnClickListener {
	
	final SinglePinyin pinyin;
	
	SinglePinyinConfirmListener(SinglePinyin pinyin) {
		this.pinyin = pinyin;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		pinyin.stopTracking();
		pinyin.startNewRound();
		pinyin.paused = true;
	}
	
	
}
