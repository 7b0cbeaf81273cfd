package com.ralviza.typingtrain.typing;

import android.view.View;

import com.ralviza.typingtrain.R;

class TypingClickListener implements View.OnClickListener {

	TypingClickListener(WubiTyping wubiTyping) {
		typing = wubiTyping;
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.typing_root_panel:
			typing.showGenDialog();
			break;
		case R.id.typing_code_panel:
			typing.showCompDialog();
			break;
		// Any other view id using this listener, the scheme panel, opens the scheme dialog.
		default:
			typing.showSchemeDialog();
			break;
		}
	}

	final WubiTyping typing;
}

// vim: ts=4:ai:
