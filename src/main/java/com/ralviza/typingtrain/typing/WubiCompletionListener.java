/*
 * Handles the choice in the completion-code dialog. The dialog closes first. Item 0 stores
 * show_comp as true, item 1 stores it as false, and other indexes store nothing. Every path then
 * reloads the display flags.
 */
package com.ralviza.typingtrain.typing;

import android.content.DialogInterface;

import com.ralviza.typingtrain.uielement.PrefsUtil;

/**
 * 显示编码对话框中的“显示补码”点击事件监听器
 */
class WubiCompletionListener implements DialogInterface.OnClickListener {

	final WubiTyping typing;
	
	WubiCompletionListener(WubiTyping typing){
		this.typing = typing;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		switch(which){
		case 0:
			PrefsUtil.setPrefBoolean(this.typing, "show_comp", true);
			break;
		case 1:
			PrefsUtil.setPrefBoolean(this.typing, "show_comp", false);
			break;
		}
		typing.loadDisplayFlags();
	}

}
