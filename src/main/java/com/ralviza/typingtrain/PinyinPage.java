/*
 * The pinyin tab page inflates pinyin_page and binds its four buttons to one listener, and each
 * click method opens one pinyin screen through MainPage.open.
 */
package com.ralviza.typingtrain;

import android.app.Activity;

import com.ralviza.typingtrain.pinyin.BasePinyin;
import com.ralviza.typingtrain.pinyin.ChapterPinyin;
import com.ralviza.typingtrain.pinyin.SinglePinyin;
import com.ralviza.typingtrain.pinyin.WordsPinyin;

class PinyinPage extends MainPage {
	PinyinPage(Activity activity) {
		super(activity, R.layout.pinyin_page);
		// All four buttons share this single listener, which is created with a reference to the
		// page.
		bindButtons(new PinyinPageClickListener(this), R.id.btn_item1, R.id.btn_item2, R.id.btn_item3,
				R.id.btn_item4);
	}

	void onFirstButtonClick() {
		open(BasePinyin.class);
	}

	void onSecondButtonClick() {
		open(SinglePinyin.class);
	}

	void onThirdButtonClick() {
		open(WordsPinyin.class);
	}

	void onFourthButtonClick() {
		open(ChapterPinyin.class);
	}
}
