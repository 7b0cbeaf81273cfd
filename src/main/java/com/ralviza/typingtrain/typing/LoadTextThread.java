/*
 * Splits the chapter on its own thread, sets the shared textLoaded flag, then signals readyHandler
 * to check whether practice can start.
 */
package com.ralviza.typingtrain.typing;

/**
 * 读取文本线程
 */
class LoadTextThread extends Thread {

	final PracticeActivity activity;
	
	LoadTextThread(PracticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void run(){
		activity.prepareChapter();
		PracticeActivity.textLoaded = true;
		activity.readyHandler.sendEmptyMessage(0); //加载好文本信息
	}

}
