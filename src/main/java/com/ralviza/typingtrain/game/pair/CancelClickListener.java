/*
 * Negative-button listener for the exit confirmation; its click handler runs no code, so the
 * confirmation just closes.
 */
package com.ralviza.typingtrain.game.pair;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {

	final ResultDialog dialog;
	
	CancelClickListener(ResultDialog dialog) {
		this.dialog = dialog;
	}
	@Override
	public void onClick(DialogInterface dialogInterface, int which) {
	}

}
