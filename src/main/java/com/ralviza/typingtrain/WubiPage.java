/*
 * The Wubi tab page inflates wubi_page and binds its six buttons to one shared listener, and each
 * of its six click methods starts one screen from the wubi package.
 */
package com.ralviza.typingtrain;

import android.app.Activity;

import com.ralviza.typingtrain.wubi.BaseWubi;
import com.ralviza.typingtrain.wubi.ChapterWubi;
import com.ralviza.typingtrain.wubi.SingleWubi;
import com.ralviza.typingtrain.wubi.TearWord;
import com.ralviza.typingtrain.wubi.Wordtable;
import com.ralviza.typingtrain.wubi.WordsWubi;

class WubiPage extends MainPage {
	WubiPage(Activity activity) {
		super(activity, R.layout.wubi_page);
		// The ids are looked up in this page's own view, so they can repeat the ids used by the
		// other tab pages.
		bindButtons(new WubiPageClickListener(this), R.id.btn_item1, R.id.btn_item2, R.id.btn_item3,
				R.id.btn_item4, R.id.btn_item5, R.id.btn_item6);
	}

	void onFirstButtonClick() {
		open(BaseWubi.class);
	}

	void onSecondButtonClick() {
		open(SingleWubi.class);
	}

	void onThirdButtonClick() {
		open(WordsWubi.class);
	}

	void onFourthButtonClick() {
		open(ChapterWubi.class);
	}

	void onFifthButtonClick() {
		open(Wordtable.class);
	}

	void onSixthButtonClick() {
		open(TearWord.class);
	}
}
