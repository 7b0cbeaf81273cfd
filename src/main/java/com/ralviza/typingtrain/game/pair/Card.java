/*
 * Holds one card's index and bitmap for its owning game view, starting at index 0 with no bitmap.
 */
package com.ralviza.typingtrain.game.pair;

import android.graphics.Bitmap;

class Card {
	int index;
	Bitmap bitmap;

	final JMGameView owner;

	public Card(JMGameView owner) {
		this.owner = owner;
		index = 0;
		bitmap = null;
	}
}
