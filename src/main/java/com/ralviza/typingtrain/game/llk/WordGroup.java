/*
 * A word group: an info string and an ordered Vector of words.
 */
package com.ralviza.typingtrain.game.llk;

import java.util.Vector;

class WordGroup {

	public String info;
	public Vector words = new Vector();
}
