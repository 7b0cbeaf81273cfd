/*
 * Stand-in for the outside ad SDK's banner listener (obfuscated name kept): a plain class the app
 * extends.
 */
package com.qq.e.ads.b;

public class b {
}
