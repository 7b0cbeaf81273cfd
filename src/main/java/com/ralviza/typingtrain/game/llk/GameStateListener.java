package com.ralviza.typingtrain.game.llk;

/**
 * Two int callbacks; callers decide which state each one reports.
 */
public interface GameStateListener {
	void onStateA(int value);
	void onStateB(int value);
}
