/*
 * Callback taking one int per event; CountdownThread passes the seconds left.
 */
package com.ralviza.typingtrain.game.llk;

public interface IntEventListener {
	void onEvent(int value);
}
