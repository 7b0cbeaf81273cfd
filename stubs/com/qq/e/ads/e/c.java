/*
 * Stand-in for the outside ad SDK's splash listener (obfuscated name kept).
 */
package com.qq.e.ads.e;

public interface c {
	/** The splash ad failed to load, with the SDK's error code. */
	void a(int code);

	/** The splash ad closed: shown to its end, skipped, or opened and left. */
	void b();
}
