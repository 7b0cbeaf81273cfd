/*
 * One character plus a flag; a new cell holds char 0 and starts flagged.
 */
package com.ralviza.typingtrain.uielement;

public class CharCell {

	public char ch;
	public boolean flagged;

	public CharCell() {
		this.ch = 0;
		this.flagged = true;
	}
}
