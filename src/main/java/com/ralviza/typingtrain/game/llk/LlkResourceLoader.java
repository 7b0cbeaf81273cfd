/*
 * Reads a scheme-specific ini file into static state shared by every caller: five word groups, a
 * list of bitmaps for each letter, and the word set for a level. init fixes the order: loadConfig
 * sets iniReader, which loadWordGroups and loadLetterImages read, and loadLevel needs groupMap
 * filled. The public getters only read these results, so before init they return null or empty
 * text.
 */
package com.ralviza.typingtrain.game.llk;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.codec.CodeScheme;
import com.ralviza.typingtrain.codec.IniConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class LlkResourceLoader {
	/**
	 * Groups keyed "1" to "5" by ini section; each loadWordGroups call clears and rebuilds them.
	 */
	private static Map groupMap = new HashMap();
	private static IniConfig iniReader;
	private static CodeScheme version;
	/**
	 * Maps each one-letter string, "a" to "y", to its Vector of loaded Bitmaps.
	 */
	private static Map letterMap = new HashMap();
	/**
	 * Points at a groupMap entry itself, not a copy, so appendGroup grows that entry's word list.
	 */
	private static WordGroup currentGroup;
	
	/**
	 * Joins the current group's words with no separator, or returns an empty string when no group
	 * is set.
	 */
	public static String getCurrentText() {
		String text = "";
		if (currentGroup != null) {
			for (String w : (Vector<String>) currentGroup.words) {
				text += w;
			}
		}
		return text;
	}
	public static Vector getLetterBitmaps(String letter) {
		return (Vector)letterMap.get(letter);
	}

	/**
	 * Levels up to 5 use that group alone; level 0 or below finds no entry and leaves the group
	 * null. Higher bands append a later group to a base group: level 7 gives group 1 plus group
	 * 7-5+1=3, level 11 gives group 2 plus group 4, level 15 gives groups 4 and 5, and level 16
	 * and up joins all five.
	 */
	private static void loadLevel(int level) {
		if (level <= 5) {
			String id = String.format("%d", level);
			WordGroup g = (WordGroup) groupMap.get(id);
			setCurrentGroup(g);
		} else if (level > 5 && level <= 9) {
			WordGroup g1 = (WordGroup) groupMap.get("1");
			// group selecting based on level
			int groupId = level - 5 + 1;
			String strGroupId = String.format("%d", groupId);
			WordGroup g2 = (WordGroup) groupMap.get(strGroupId);
			setCurrentGroup(g1);
			appendGroup(g2);
		} else if (level > 9 && level <= 12) {
			WordGroup g1 = (WordGroup) groupMap.get("2");
			// group selecting based on level
			int groupId = level - 9 + 2;
			String strGroupId = String.format("%d", groupId);
			WordGroup g2 = (WordGroup) groupMap.get(strGroupId);
			setCurrentGroup(g1);
			appendGroup(g2);
		} else if (level > 12 && level <= 14) {
			WordGroup g1 = (WordGroup) groupMap.get("3");
			// group selecting based on level
			int groupId = level - 12 + 3;
			String strGroupId = String.format("%d", groupId);
			WordGroup g2 = (WordGroup) groupMap.get(strGroupId);
			setCurrentGroup(g1);
			appendGroup(g2);
		} else if (level > 14 && level <= 15) {
			WordGroup g1 = (WordGroup) groupMap.get("4");
			// group selecting based on level
			int groupId = level - 14 + 4;
			String strGroupId = String.format("%d", groupId);
			WordGroup g2 = (WordGroup) groupMap.get(strGroupId);
			setCurrentGroup(g1);
			appendGroup(g2);
		} else {
			// higher levels combine all five groups
			WordGroup g1 = (WordGroup) groupMap.get("1");
			WordGroup g2 = (WordGroup) groupMap.get("2");
			WordGroup g3 = (WordGroup) groupMap.get("3");
			WordGroup g4 = (WordGroup) groupMap.get("4");
			WordGroup g5 = (WordGroup) groupMap.get("5");
			setCurrentGroup(g1);
			appendGroup(g2);
			appendGroup(g3);
			appendGroup(g4);
			appendGroup(g5);
		}
	}

	/**
	 * If reading fails, the exception is only printed and iniReader keeps whatever it held before.
	 */
	private static void loadConfig(Context context) {
		String fileName = getConfigFileName();
		try {
			iniReader = new IniConfig(context, fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The scheme is stored first because both the ini file name and the bitmap directory are
	 * derived from it.
	 */
	public static void init(Context context, CodeScheme scheme, int level) {
		version = scheme;
		loadConfig(context);
		loadWordGroups();
		loadLetterImages();
		loadLevel(level);
	}

	private static void appendGroup(WordGroup group) {
		if (currentGroup != null) {
			for (String w : (Vector<String>) group.words) {
				currentGroup.words.add(w);
			}
		}
	}
	
	public static WordGroup getCurrentGroup() {
		return currentGroup;
	}

	private static String getVersionedPath(String resName) {
		// Schemes that match no case keep the v86/ default; COMP_XSJ with "x.png" gives
		// "v06/x.png".
		String directory = "v86/";
		switch (version) {
		case COMP_WB86:
			directory = "v86/";
			break;
		case COMP_XSJ:
			directory = "v06/";
			break;
		case COMP_WB98:
			directory = "v98/";
			break;
		}
		return directory + resName;
	}
	
	private static void setCurrentGroup(WordGroup group) {
		currentGroup = group;
	}

	private static void loadWordGroups() {
		groupMap.clear();
		// Section i holds info, a num count, and keys "1" to num that name the words in order.
		for (int i = 1; i <= 5; i++) {
			WordGroup group = new WordGroup();
			String id = String.format("%d", i);
			group.info = iniReader.getValue(id, "info");
			int count = iniReader.getInt(id, "num");
			for (int j = 1; j <= count; j++) {
				String key = String.format("%d", j);
				String resWord = iniReader.getValue(id, key);
				group.words.add(resWord);
			}
			groupMap.put(id, group);
		}
	}

	// letters 'a' to 'y'
	private static void loadLetterImages() {
		letterMap.clear();
		for (int i = 97; i < 122; i++) {
			String ch = String.format("%c", i);
			Vector list = new Vector();
			int count = iniReader.getInt(ch, "num");
			for (int j = 1; j <= count; j++) {
				String key = String.format("%d", j);
				String resFileName = iniReader.getValue(ch, key);
				Bitmap bmp = CodeLookup.loadAssetBitmap(getVersionedPath(resFileName));
				// Bitmaps that fail to load are skipped, so a letter's list may be shorter than
				// num or even empty, yet every letter still gets an entry.
				if (bmp!=null) {
					list.add(bmp);
				}
			}
			letterMap.put(ch, list);
		}
	}

	private static String getConfigFileName() {
		String fileName;
		switch (version) {
		case COMP_WB86:
			fileName = "gen86.ini";
			break;
		case COMP_WB98:
			fileName = "gen98.ini";
			break;
		case COMP_XSJ:
			fileName = "gen06.ini";
			break;
		default:
			fileName = "gen86.ini";
		}
		return fileName;
	}

}
