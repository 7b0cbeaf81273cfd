/*
 * Dialog button handler that only dismisses the dialog it was clicked in, leaving preferences and
 * the activity untouched.
 */
package com.ralviza.typingtrain.typing;

import android.content.DialogInterface;

/**
 * 点击后关闭对话框的事件监听器
 */
class PinyinDismissListener implements DialogInterface.OnClickListener {
	
	final PinyinTyping activity;
	
	PinyinDismissListener(PinyinTyping activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
