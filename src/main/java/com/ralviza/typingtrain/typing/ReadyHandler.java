/*
 * Calls isReady only when both the text-loaded and view-ready flags are set; a message arriving
 * earlier does nothing.
 */
package com.ralviza.typingtrain.typing;

import android.os.Handler;
import android.os.Message;

/**
 * ready to start
 */
class ReadyHandler extends Handler{

	final PracticeActivity activity;
	
	ReadyHandler(PracticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg){
		if(PracticeActivity.textLoaded 
				&& PracticeActivity.viewReady){
			activity.isReady(); // start
		}
		super.handleMessage(msg);
	}
}
