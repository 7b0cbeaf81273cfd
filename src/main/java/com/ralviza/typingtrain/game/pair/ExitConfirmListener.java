/*
 * This dialog button handler closes the game screen, and the dialog's context must be a
 * JmWelActivity or the cast fails.
 */
package com.ralviza.typingtrain.game.pair;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

	final ResultDialog dialog;
	
	ExitConfirmListener(ResultDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
		((JmWelActivity) dialog.context).closeActivity();
	}

}
