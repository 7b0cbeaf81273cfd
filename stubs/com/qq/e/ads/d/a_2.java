/*
 * Stand-in for the outside ad SDK's interstitial listener (obfuscated name kept): a plain class
 * the app extends.
 */
package com.qq.e.ads.d;

public class a_2 {
}
