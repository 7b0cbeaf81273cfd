/*
 * Sorts close-system-dialogs broadcasts by their reason extra: homekey calls onHomeKey and
 * recentapps calls onRecentApps on the monitor's current listener. A broadcast with no reason, no
 * listener set or any other reason causes nothing.
 */
package com.ralviza.typingtrain.typing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 系统对话框监听器
 */
class SystemDialogReceiver extends BroadcastReceiver {

	final SystemDialogMonitor monitor;
	final String reasonKey = "reason";
	final String globalActionsValue = "globalactions";
	final String recentAppsValue = "recentapps";
	final String homeKeyValue = "homekey";
	
	SystemDialogReceiver(SystemDialogMonitor monitor){
		this.monitor = monitor;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if(action.equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")){
			String reason = intent.getStringExtra(reasonKey);
			if(reason != null && this.monitor.listener != null){
				if(reason.equals(homeKeyValue)){
					this.monitor.listener.onHomeKey();
				}else if(reason.equals(recentAppsValue)){
					this.monitor.listener.onRecentApps();
				}
			}
		}
	}

}
