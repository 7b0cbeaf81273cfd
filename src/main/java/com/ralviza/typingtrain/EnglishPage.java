/*
 * The English tab page of the main screen: it inflates english_page, and each of its three click
 * methods starts one English practice screen through the host Activity.
 */
package com.ralviza.typingtrain;

import android.app.Activity;

import com.ralviza.typingtrain.english.ChapterEnglish;
import com.ralviza.typingtrain.english.SingleEnglish;
import com.ralviza.typingtrain.english.WordsEnglish;

class EnglishPage extends MainPage {
	EnglishPage(Activity activity) {
		super(activity, R.layout.english_page);
		// All three buttons share one listener object, which is built with this page.
		bindButtons(new EnglishPageClickListener(this), R.id.btn_item1, R.id.btn_item2, R.id.btn_item3);
	}

	void onFirstButtonClick() {
		open(SingleEnglish.class);
	}

	void onSecondButtonClick() {
		open(WordsEnglish.class);
	}

	void onThirdButtonClick() {
		open(ChapterEnglish.class);
	}
}
