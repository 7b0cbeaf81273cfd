/*
 * Builds the shared static list of PairItem entries, each linking a component code to a candidate,
 * which callers read through getPairs. init records the code scheme and level, loads an INI
 * dictionary for levels below 4, and calls generate. generate clears the list and refills it from
 * the dictionary's simp section or, at level 4 and above, from random single characters paired
 * with their longest code. All state is static, so init must run before generate and every caller
 * shares one list.
 */
package com.ralviza.typingtrain.game.pair;

import android.content.Context;

import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.codec.CodeScheme;
import com.ralviza.typingtrain.codec.IniConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Vector;

public class PairGenerator {

	private static CodeScheme dictionaryType;

	private static IniConfig dictionaryReader;

	private static int level;

	private static Vector history = new Vector();

	private static Vector pairs = new Vector();

	/**
	 * Looks up the word's codes in the scheme set by init and returns the longest; the strict
	 * comparison keeps the first on ties, so codes a, ab, cd give ab, and an empty result gives an
	 * empty string.
	 */
	private static String longestEntry(String word) {
		ArrayList<String> list;
		switch (PairGenerator.dictionaryType) {
		case COMP_WB86: {
			list = CodeLookup.queryWb86Codes(word);
		}
			break;
		case COMP_WB98: {
			list = CodeLookup.queryWb98Codes(word);
		}
			break;
		case COMP_XSJ: {
			list = CodeLookup.queryXsjCodes(word);
		}
			break;
		// Any other scheme falls back to the WB86 lookup.
		default: {
			list = CodeLookup.queryWb86Codes(word);
		}
			break;
		}
		String selected = "";
		for (String val : list) {
			if (selected.length() < val.length()) {
				selected = val;
			}
		}
		return selected;
	}

	public static Vector getPairs() {
		return PairGenerator.pairs;
	}

	/**
	 * If the INI file can't be read, the trace is printed and the field keeps whatever reader it
	 * held before.
	 */
	private static void loadDictionary(Context context) {
		String fileName = PairGenerator.dictionaryFileName();
		try {
			PairGenerator.dictionaryReader = new IniConfig(context, fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the scheme and level that both the file name and the branch taken in generate depend
	 * on.
	 */
	public static void init(Context context, CodeScheme scheme, int level) {
		PairGenerator.dictionaryType = scheme;
		PairGenerator.level = level;

		// Only levels below 4 read the INI dictionary; higher levels get codes from CodeLookup
		// instead.
		if (PairGenerator.level < 4) {
			PairGenerator.loadDictionary(context);
		}
		PairGenerator.generate();
	}

	public static void generate() {

		PairGenerator.pairs.clear();
		if (PairGenerator.level < 4) {
			PairGenerator.loadSimpleSet();
		} else {
			PairGenerator.loadFromWordList();
		}
	}

	/**
	 * Joins a scheme prefix and a level suffix, e.g. WB98 at level 2 gives v98s2.ini; other
	 * schemes fall back to v86 and levels outside 1 to 3 fall back to s1.ini.
	 */
	private static String dictionaryFileName() {
		String dict = "v86";
		switch (PairGenerator.dictionaryType) {
		case COMP_WB98: {
			dict = "v98";
		}
			break;
		case COMP_XSJ: {
			dict = "v06";
		}
			break;
		case COMP_WB86: {
			dict = "v86";
		}
			break;
		default: {
			dict = "v86";
		}
		}
		switch (PairGenerator.level) {
		case 1: {
			dict += "s1.ini";
		}
			break;
		case 2: {
			dict += "s2.ini";
		}
			break;
		case 3: {
			dict += "s3.ini";
		}
			break;
		default: {
			dict += "s1.ini";
		}
			break;
		}
		return dict;
	}

	/**
	 * Reads the entry count from the num key of the simp section, then builds pairs from the
	 * 1-based compN and candN keys.
	 */
	private static void loadSimpleSet() {
		int total;
		int i;
		PairGenerator.pairs.clear();
		String section = "simp";
		total = PairGenerator.dictionaryReader.getInt(section, "num");
		// A count of 0 leaves the list empty.
		if (total != 0) {
			// Under 40 entries, each is loaded once in order; otherwise 40 random indices are
			// drawn, so entries may repeat.
			if (total < 40) {
				// 全部加载
				for (i = 1; i <= total; i++) {
					PairItem pair = new PairItem();
					pair.level = PairGenerator.level;
					pair.component = PairGenerator.dictionaryReader.getValue(section, String.format("comp%d", i));
					pair.candidate = PairGenerator.dictionaryReader.getValue(section, String.format("cand%d", i));
					PairGenerator.pairs.add(pair);
				}
			} else {
				// 随机加载40个
				Random mRandom = new Random();
				for (i = 1; i <= 40; i++) {
					// nextInt(total) yields 0 to total-1, and the +1 matches the 1-based keys:
					// total 50 gives indices 1 to 50.
					int idx = mRandom.nextInt(total) + 1;
					PairItem pair = new PairItem();
					pair.level = PairGenerator.level;
					pair.component = PairGenerator.dictionaryReader.getValue(section, String.format("comp%d", idx));
					pair.candidate = PairGenerator.dictionaryReader.getValue(section, String.format("cand%d", idx));
					PairGenerator.pairs.add(pair);
				}
			}
		}
	}

	/**
	 * Takes at most the first 40 random single characters, skipping nulls, and pairs each with its
	 * longest code as the component.
	 */
	private static void loadFromWordList() {
		ArrayList<String> list = CodeLookup.randomCnSingles();
		for (int i = 1; i <= 40 && i <= list.size(); i++) {
			PairItem pair = new PairItem();
			// The loop counts from 1, so i - 1 gives the list index.
			String word = list.get(i - 1);
			if (word != null) {
				pair.level = PairGenerator.level;
				pair.component = PairGenerator.longestEntry(word);
				pair.candidate = word;
				PairGenerator.pairs.add(pair);
			}
		}
	}

}
