/*
 * Forwards every global layout pass of the target text view to the activity's onLayoutReady hook,
 * so it may run repeatedly.
 */
package com.ralviza.typingtrain.typing;

import android.view.ViewTreeObserver;

/**
 * 布局变化事件监听器
 */
class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final PracticeActivity activity;
	
	LayoutChangeListener(PracticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onGlobalLayout() {
		activity.onLayoutReady();
	}
}
