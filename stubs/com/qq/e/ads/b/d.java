/*
 * Stand-in for the outside ad SDK's banner view (obfuscated name kept). It shows no ad: an empty
 * view that takes the app's calls.
 */
package com.qq.e.ads.b;

import android.app.Activity;
import android.view.View;

public class d extends View {
	private b listener;
	private int refreshSeconds;

	public d(Activity activity, a_2 size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
		refreshSeconds = seconds;
	}

	public void setADListener(b listener) {
		this.listener = listener;
	}

	/** Loads the banner: the stand-in has none to load. */
	public void a() {
	}
}
