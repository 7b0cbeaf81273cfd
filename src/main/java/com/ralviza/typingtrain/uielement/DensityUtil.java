package com.ralviza.typingtrain.uielement;

import android.content.Context;

public class DensityUtil {
	/**
	 * dp to pixels by the display density, rounded to the nearest pixel.
	 */
	public static int dpToPx(Context context, float dp) {
		float density = context.getResources().getDisplayMetrics().density;
		return Math.round(dp * density);
	}
}
