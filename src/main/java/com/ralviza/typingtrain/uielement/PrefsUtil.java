/*
 * Static helpers that read and write one boolean in the app's default shared preferences.
 */
package com.ralviza.typingtrain.uielement;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PrefsUtil {

	public static boolean getPrefBoolean(Context context, String key,
			boolean defValue) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		return sp.getBoolean(key, defValue);
	}
	public static boolean setPrefBoolean(Context context, String key, boolean value) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(key, value);
		// commit writes synchronously and returns whether the value was stored.
		return edit.commit();
	}
}
