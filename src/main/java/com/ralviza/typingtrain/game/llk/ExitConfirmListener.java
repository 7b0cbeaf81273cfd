/*
 * Yes-button handler of the exit confirmation; it finishes the GameDialog's context, which must be
 * a WelActivity or the cast fails.
 */
package com.ralviza.typingtrain.game.llk;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
	final GameDialog dialog;

	ExitConfirmListener(GameDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface di, int value) {
		((WelActivity) this.dialog.context).closeActivity();
	}

}
