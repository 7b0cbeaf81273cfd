/*
 * Runs timer-driven UI work for the practice screen on the handler's thread. Message 256 from
 * TickTask refreshes the elapsed-time label, and message 258 from FocusRequestTask makes the input
 * box focusable and focused.
 */
package com.ralviza.typingtrain.typing;

import android.os.Handler;
import android.os.Message;

/**
 * 输入练习页面handler
 */
class PracticeHandler extends Handler {
	
	final PracticeActivity activity;
	
	PracticeHandler(PracticeActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 1. 如果是计时消息(256)，则更新练习时间显示
	 * 2. 如果是聚焦消息(258)，则输入框重新聚焦
	 */
	@Override
	public void handleMessage(Message msg){
		if(msg.what == 256){
			activity.showElapsedTime(); //显示打字用时
		}
		if(msg.what == 258){
			//请求输入框焦点
			activity.inputEdit.setFocusable(true);
			activity.inputEdit.setFocusableInTouchMode(true);
			activity.inputEdit.requestFocus();
			activity.inputEdit.requestFocusFromTouch();
		}
		super.handleMessage(msg);
	}
}
