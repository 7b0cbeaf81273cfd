package com.ralviza.typingtrain.user;

import java.util.Comparator;

/**
 * Orders Wubi codes shorter first, then alphabetically.
 */
class CodeOrderComparator implements Comparator<String> {
	@Override
	public int compare(String a, String b) {
		if (a.length() != b.length()) {
			return a.length() - b.length();
		}
		return a.compareTo(b);
	}
}
