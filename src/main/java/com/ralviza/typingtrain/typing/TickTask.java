/*
 * Timer task that posts message 256 each period, so the handler refreshes the elapsed-time label
 * on its own thread.
 */
package com.ralviza.typingtrain.typing;

import android.os.Message;

import java.util.TimerTask;

/**
 * 打字时间计时器
 */
class TickTask extends TimerTask {

	final PracticeActivity activity;
	
	TickTask(PracticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message m = new Message();
		m.what = 256;
		this.activity.handler.sendMessage(m);
	}

}
