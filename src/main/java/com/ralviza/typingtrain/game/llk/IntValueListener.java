/*
 * Callback interface that hands one int value to its implementer.
 */
package com.ralviza.typingtrain.game.llk;

public interface IntValueListener {
	void onValue(int value);
}
