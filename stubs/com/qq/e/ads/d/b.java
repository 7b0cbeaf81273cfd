/*
 * Stand-in for the outside ad SDK's interstitial ad (obfuscated name kept). It shows no ad.
 */
package com.qq.e.ads.d;

import android.app.Activity;

public class b {
	public b(Activity activity, String appId, String posId) {
	}

	/** No ad ever loads, so the listener is never called. */
	public void a(a_2 listener) {
	}

	/** Shows the interstitial: the stand-in has none. */
	public void a() {
	}

	/** Closes the interstitial. */
	public void b() {
	}
}
