/*
 * Stand-in for the outside ad SDK's interstitial ad (obfuscated name kept). It shows no ad.
 */
package com.qq.e.ads.d;

import android.app.Activity;

public class b {
	private a_2 listener;

	public b(Activity activity, String appId, String posId) {
	}

	public void a(a_2 listener) {
		this.listener = listener;
	}

	/** Shows the interstitial: the stand-in has none. */
	public void a() {
	}

	/** Closes the interstitial. */
	public void b() {
	}
}
