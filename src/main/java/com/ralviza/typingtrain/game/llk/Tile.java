/*
 * One board cell: state 0 is empty, and a positive state is the key type whose image is drawn.
 */
package com.ralviza.typingtrain.game.llk;

import android.graphics.Bitmap;

class Tile {
	final llkGameView board;
	int state;
	Bitmap image;

	public Tile(llkGameView board) {
		this.board = board;
		this.state = 0;
		this.image = null;
	}
}
