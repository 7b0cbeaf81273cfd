/*
 * Stand-in for the outside update SDK's update description (obfuscated name kept).
 */
package com.umeng.update;

public class p {
}
