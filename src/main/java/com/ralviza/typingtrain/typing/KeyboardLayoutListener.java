/*
 * Handles a pick from the keyboard layout list dialog: it closes the dialog, stores the chosen
 * code scheme in the typing screen's comp field, shows that scheme's label in rootText, then calls
 * onInputChanged so the screen reacts to the new scheme.
 */
package com.ralviza.typingtrain.typing;

import android.content.DialogInterface;

import com.ralviza.typingtrain.codec.CodeScheme;

class KeyboardLayoutListener implements DialogInterface.OnClickListener {

	KeyboardLayoutListener(WubiTyping typing) {
		this.typing = typing;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch (which) {
		case 0:
			typing.comp = CodeScheme.COMP_WB86;
			typing.rootText.setText("86版");
			break;
		case 1:
			typing.comp = CodeScheme.COMP_WB98;
			typing.rootText.setText("98版");
			break;
		case 2:
			typing.comp = CodeScheme.COMP_XSJ;
			typing.rootText.setText("新世纪");
			break;
		// Any index other than 0, 1 or 2 falls back to the 86 scheme.
		default:
			typing.comp = CodeScheme.COMP_WB86;
			typing.rootText.setText("86版");
			break;
		}
		typing.onInputChanged();
	}

	final WubiTyping typing;
}

// vim: ts=4:ai:
