/*
 * Dialog button handler that only dismisses the dialog, leaving preferences and the typing screen
 * untouched.
 */
package com.ralviza.typingtrain.typing;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框的事件监听器
 */
class WubiDismissListener implements DialogInterface.OnClickListener {
	
	final WubiTyping typing;
	
	WubiDismissListener(WubiTyping typing){
		this.typing = typing;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
