/*
 * Click listener that opens the phrase screen's confirmation dialog before any new phrases are
 * generated.
 */
package com.ralviza.typingtrain.pinyin;

import android.view.View;

class WordsPinyinClickListener implements View.OnClickListener {
	final WordsPinyin word;

	WordsPinyinClickListener(WordsPinyin word) {
		this.word = word;
	}

	@Override
	public void onClick(View v) {
		word.confirmNewPhrases();
	}

}
