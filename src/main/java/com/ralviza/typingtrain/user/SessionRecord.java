package com.ralviza.typingtrain.user;

/**
 * One row of the top table: a speed reached in a mode, with its packed time and its rank.
 */
public class SessionRecord {
	public int speed;
	public int type;
	public int time;
	public int rank;

	public SessionRecord() {
	}

	public SessionRecord(int speed, int type, int time) {
		this.speed = speed;
		this.type = type;
		this.time = time;
	}
}
