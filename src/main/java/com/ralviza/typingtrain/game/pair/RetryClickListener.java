package com.ralviza.typingtrain.game.pair;

import android.content.DialogInterface;

class RetryClickListener implements DialogInterface.OnClickListener {

	final ResultDialog dialog;
	
	RetryClickListener(ResultDialog dialog) {
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		((JmWelActivity) dialog.context).closeActivity();
	}

}
