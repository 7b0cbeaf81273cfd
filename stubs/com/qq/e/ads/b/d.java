/*
 * Stand-in for the outside ad SDK's banner view (obfuscated name kept). It shows no ad: an empty
 * view that takes the app's calls and no room on the screen.
 */
package com.qq.e.ads.b;

import android.app.Activity;
import android.view.View;

public class d extends View {
	public d(Activity activity, a_2 size, String appId, String posId) {
		super(activity);
	}

	/** No ad shows, so the view measures 0 x 0 and leaves its parent's room to the app. */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}

	/** The stand-in has no banner to refresh. */
	public void setRefresh(int seconds) {
	}

	/** No ad ever loads, so the listener is never called. */
	public void setADListener(b listener) {
	}

	/** Loads the banner: the stand-in has none to load. */
	public void a() {
	}
}
