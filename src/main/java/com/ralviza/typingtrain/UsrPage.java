/*
 * The user tab page inflates usr_page and binds six buttons to one shared listener, and each of
 * its six click methods starts its own user screen through the host Activity.
 */
package com.ralviza.typingtrain;

import android.app.Activity;

import com.ralviza.typingtrain.user.ImeDownList;
import com.ralviza.typingtrain.user.NewUser;
import com.ralviza.typingtrain.user.TopList;
import com.ralviza.typingtrain.user.UserHelp;
import com.ralviza.typingtrain.user.UserKeyboard;
import com.ralviza.typingtrain.user.WubiFC;

class UsrPage extends MainPage {
	UsrPage(Activity activity) {
		super(activity, R.layout.usr_page);
		// The ids btn_item1 to btn_item6 must all exist in usr_page, because bindButtons sets a
		// listener on each lookup result.
		bindButtons(new UsrPageClickListener(this), R.id.btn_item1, R.id.btn_item2, R.id.btn_item3,
				R.id.btn_item4, R.id.btn_item5, R.id.btn_item6);
	}

	void onFirstButtonClick() {
		open(NewUser.class);
	}

	void onSecondButtonClick() {
		open(UserKeyboard.class);
	}

	void onThirdButtonClick() {
		open(ImeDownList.class);
	}

	void onFourthButtonClick() {
		open(TopList.class);
	}

	void onFifthButtonClick() {
		open(WubiFC.class);
	}

	void onSixthButtonClick() {
		open(UserHelp.class);
	}
}
