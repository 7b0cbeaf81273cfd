/*
 * Stand-in for the outside update SDK's entry point (obfuscated names kept). It reaches no update
 * server: a check answers the registered listener with status 3, the time-out, and invents no
 * update.
 */
package com.umeng.update;

import android.content.Context;

public class c {
	public static final int TIME_OUT = 3;
	private static l listener;

	/** Registers the listener that receives the check's answer. */
	public static void a(l updateListener) {
		listener = updateListener;
	}

	/** Whether to update only on wifi: no update is ever found, so it changes nothing. */
	public static void a(boolean onlyWifi) {
	}

	/** Whether to pop up the update dialog: no update is ever found, so it changes nothing. */
	public static void b(boolean popup) {
	}

	/** Checks for an update: no server is reachable, so the answer is a time-out. */
	public static void a(Context context) {
		if (listener != null) {
			listener.a(TIME_OUT, null);
		}
	}

	/** Ends the check. */
	public static void a() {
	}

	/** Shows the update dialog for an update found: never reached, as no update is found. */
	public static void a(Context context, p info) {
	}
}
