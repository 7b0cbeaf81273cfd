/*
 * Timer task that posts message 258 to the activity's handler, which then focuses the input box on
 * the handler's thread.
 */
package com.ralviza.typingtrain.typing;

import android.os.Message;

import java.util.TimerTask;

/**
 * 发送输入框重新聚焦的消息
 */
class FocusRequestTask extends TimerTask {

	final PracticeActivity activity;
	
	FocusRequestTask(PracticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message m = new Message();
		m.what = 258;
		this.activity.handler.sendMessage(m);
	}
	
}
