/*
 * Click listener that opens the single-character screen's confirmation prompt instead of replacing
 * the text directly.
 */
package com.ralviza.typingtrain.pinyin;

import android.view.View;

class SinglePinyinNewListener implements View.OnClickListener {

	final SinglePinyin pinyin;
	
	SinglePinyinNewListener(SinglePinyin pinyin) {
		this.pinyin = pinyin;
	}

	@Override
	public void onClick(View v) {
		pinyin.startUsrChapterActivity();
	}

}
