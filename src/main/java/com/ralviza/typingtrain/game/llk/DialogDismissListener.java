/*
 * Dialog button listener that keeps a reference to a GameDialog; its click handler does nothing.
 */
package com.ralviza.typingtrain.game.llk;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

	final GameDialog owner;

	DialogDismissListener(GameDialog owner) {
		this.owner = owner;
	}
}
