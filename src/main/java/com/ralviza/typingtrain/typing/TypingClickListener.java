package com.ralviza.typingtrain.typing;

import android.view.View;

import com.ralviza.typingtrain.R;

class TypingClickListener implements View.OnClickListener {

	TypingClickListener(WubiTyping ty) {
		typing = ty;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.root_btn:
			typing.addLayoutListener();
			break;
		case R.id.typing_btn:
			typing.advanceInput();
			break;
		// Any other view id using this listener goes to handleDefaultClick.
		default:
			WubiTyping.handleDefaultClick(typing);
			break;
		}
	}

	final WubiTyping typing;
}

// vim: ts=4:ai:
