/*
 * Stand-in for the outside update SDK's result listener (obfuscated name kept).
 */
package com.umeng.update;

public interface l {
	/** status 0 update, 1 none, 2 no wifi, 3 time out. */
	void a(int status, p info);
}
