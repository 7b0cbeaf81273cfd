/*
 * Stand-in for the outside ad SDK's splash ad (obfuscated name kept). There is no ad to show, so
 * it reports "no ad" to the listener at once.
 */
package com.qq.e.ads.e;

import android.app.Activity;
import android.view.ViewGroup;

public class a_2 {
	/** The code the stand-in reports: no ad available. */
	public static final int NO_AD = 501;

	public a_2(Activity activity, ViewGroup container, String appId, String posId, c listener) {
		listener.a(NO_AD);
	}
}
