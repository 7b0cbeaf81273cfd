/*
 * Plain data holder that pairs a component code with its candidate text at a level.
 */
package com.ralviza.typingtrain.game.pair;

class PairItem {

	public int level;
	public String component;
	public String candidate;
}
