/*
 * Owns one SystemDialogReceiver and a filter for the close-system-dialogs action. register and
 * unregister must be paired on the same context, as PracticeActivity does in onResume and onPause.
 * The receiver reads the listener field on each broadcast, so setListener(null) stops callbacks
 * even before unregistering.
 */
package com.ralviza.typingtrain.typing;

import android.content.Context;
import android.content.IntentFilter;

/**
 * 监听系统对话框关闭广播。按下Home键或最近任务键时，
 * 分别调用onHomeKey或onRecentApps。
 */
public class SystemDialogMonitor {

	private Context context;
	private IntentFilter intentFilter;
	private SystemDialogReceiver receiver;
	SystemDialogListener listener;
	
	public SystemDialogMonitor(Context context){
		this.context = context;
		this.receiver = new SystemDialogReceiver(this);
		this.intentFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
	}
	
	/**
	 * 注册监听
	 */
	public void register(){
		if(this.receiver != null){
			this.context.registerReceiver(receiver, this.intentFilter);
		}
	}
	
	/**
	 * 设置监听器
	 * @param listener
	 */
	public void setListener(SystemDialogListener listener){
		this.listener = listener;
	}
	
	/**
	 * 注销监听
	 */
	public void unregister(){
		if(receiver != null){
			this.context.unregisterReceiver(receiver);
		}
	}
}
