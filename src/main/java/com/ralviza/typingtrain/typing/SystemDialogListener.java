/*
 * Callbacks for Home and recent-apps presses, dispatched by SystemDialogReceiver.
 */
package com.ralviza.typingtrain.typing;

/**
 * 系统对话框监听器
 */
public interface SystemDialogListener {
	public void onHomeKey();
	public void onRecentApps();
}
