/*
 * Stand-in for the outside ad SDK's banner size (obfuscated name kept).
 */
package com.qq.e.ads.b;

public enum a_2 {
	BANNER
}
