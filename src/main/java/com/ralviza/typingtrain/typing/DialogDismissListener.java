/*
 * Dialog click handler that closes the dialog whichever button index was pressed and changes no
 * other state.
 */
package com.ralviza.typingtrain.typing;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

	DialogDismissListener(WubiTyping typing) {
		this.typing = typing;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

	final WubiTyping typing;
}

// vim: ts=4:ai:
