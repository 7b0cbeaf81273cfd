package com.ralviza.typingtrain.user;

/**
 * One row of the typerecord table: where a practice mode was left, to resume it later.
 */
public class PracticeRecord {
	public int type;
	public int time;
	public int speed;
	public int allWord;
	public int curWord;
	public String curChapStr;
	public int curLineNo;
	public String curLineStr;
	public String chapName;
}
