package com.ralviza.typingtrain.game.llk;

/**
 * The board reports its refresh count and its tip count through these.
 */
public interface GameStateListener {
	void onRefreshNumChanged(int value);
	void onTipNumChanged(int value);
}
