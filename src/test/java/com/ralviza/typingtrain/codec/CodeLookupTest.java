/*
 * Exercises CodeLookup's dictionary queries after startMain has initialised it. The tests cover
 * pages of random English and Chinese words, a character's Wubi 86 and 98 codes, its glyph images
 * and pinyin readings, and the short code built for multi-character words. They also cover the
 * fallback when the internal database file cannot be opened, and the empty results for a character
 * with no entry. Expected codes and counts come from the word database, so they change if that
 * data does.
 */
package com.ralviza.typingtrain.codec;

import android.content.Context;

import com.ralviza.typingtrain.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The word database and assets, read through CodeLookup as the main screen initialises it. */
@RunWith(RobolectricTestRunner.class)
public class CodeLookupTest {
	@Before
	public void startApp() {
		// Every test needs the dictionary, which is initialised as a side effect of starting the
		// main screen.
		AppTestSupport.startMain();
	}

	@Test
	public void randomEnglishWordsComeAPageAtATime() {
		// A page holds 50 words, each made only of ASCII letters and apostrophes.
		ArrayList<String> words = CodeLookup.getWordList();
		assertEquals(50, words.size());
		for (String word : words) {
			assertTrue(word, word.matches("[a-zA-Z']+"));
		}
	}

	@Test
	public void aNewRoundDrawsAnotherPageOfTheList() {
		HashSet<Object> firstWords = new HashSet<>();
		// Twenty rounds must give at least ten different first words; the bound leaves room for
		// repeats in a random draw while catching a round that always rereads the same page.
		for (int i = 0; i < 20; i++) {
			firstWords.add(CodeLookup.randomCnWords().get(0));
		}
		assertTrue(firstWords.toString(), firstWords.size() >= 10);
	}

	@Test
	public void aCharactersWubiCodesRadicalsAndReadings() {
		// 中 has the WB86 codes k, kh and khk, shortest first, and two radical glyph images.
		assertEquals(Arrays.asList("k", "kh", "khk"), CodeLookup.queryCodesByMode("中", CodeScheme.COMP_WB86));
		assertEquals(2, CodeLookup.queryGlyphs("中", CodeScheme.COMP_WB86).size());
		assertEquals(Arrays.asList("hǎo", "hào"), CodeLookup.lookupCodes("好"));
		CharInfo info = (CharInfo) CodeLookup.queryWb86("中").get(0);
		assertEquals(2, info.images.size());
		assertTrue(info.preview != null);
	}

	@Test
	public void aWordsShortCodeTakesItsCharactersCodesInTurn() {
		// Two characters give two letters each (kh + lg), three give one, one and two (k + l +
		// ww), and four give one each (k + w + w + n).
		assertEquals(Arrays.asList("khlg"), CodeLookup.buildAbbreviation("中国", CodeScheme.COMP_WB86));
		assertEquals(Arrays.asList("klww"), CodeLookup.buildAbbreviation("中国人", CodeScheme.COMP_WB86));
		assertEquals(Arrays.asList("kwwn"), CodeLookup.buildAbbreviation("中华人民", CodeScheme.COMP_WB86));
		assertEquals(Arrays.asList("k", "khk"), CodeLookup.buildAbbreviation("中", CodeScheme.COMP_WB98));
		// One character with no entry makes the whole word yield an empty list rather than a
		// partial code.
		assertTrue(CodeLookup.buildAbbreviation("龘中", CodeScheme.COMP_WB86).isEmpty());
	}

	@Test
	public void wb98FallsBackToWb86RadicalsOnlyForASharedLongCode() {
		// 妈 has no WB98 radical images of its own, yet queryGlyphs for WB98 still returns two.
		assertTrue(((CharInfo) CodeLookup.queryWb98("妈").get(0)).images.isEmpty());
		assertEquals(2, CodeLookup.queryGlyphs("妈", CodeScheme.COMP_WB98).size());
		ArrayList<String> codes86 = new ArrayList<>(Arrays.asList("vc", "vcg"));
		// containsAny is true when a three-letter code (vcg) is shared and false when the only
		// shared code is the two-letter vc.
		assertTrue(CodeLookup.containsAny(codes86, new ArrayList<>(Arrays.asList("vc", "vcg", "vcgg"))));
		assertTrue(!CodeLookup.containsAny(codes86, new ArrayList<>(Arrays.asList("vc", "vcgg"))));
	}

	@Test
	public void anInternalDatabaseThatCannotBeOpenedGivesWayToExternalStorage() {
		Context app = RuntimeEnvironment.getApplication();
		File internal = app.getDatabasePath("typing28.data");
		// Putting a directory where the database file should be makes opening it fail.
		internal.delete();
		internal.mkdir();
		// After that failure, reinitDictionary must fall back to external storage and still answer
		// the same query.
		CodeLookup.reinitDictionary(app);
		assertEquals(Arrays.asList("k", "kh", "khk"), CodeLookup.queryCodesByMode("中", CodeScheme.COMP_WB86));
	}

	@Test(expected = IOException.class)
	public void aMissingIniAssetIsReportedToTheCaller() throws IOException {
		// The constructor reads the named asset and lets IOException reach the caller instead of
		// building an empty config.
		new IniConfig(RuntimeEnvironment.getApplication(), "missing.ini");
	}

	@Test
	public void aCharacterWithNoEntryGivesEmptyResults() {
		assertTrue(CodeLookup.queryCodesByMode("龘", CodeScheme.COMP_WB86).isEmpty());
		assertTrue(CodeLookup.queryGlyphs("龘", CodeScheme.COMP_WB98).isEmpty());
		assertTrue(CodeLookup.lookupCodes("龘").isEmpty());
		// Even for an unknown character, queryXsj returns one CharInfo with empty lists and a null
		// preview, so get(0) needs no size check.
		CharInfo info = (CharInfo) CodeLookup.queryXsj("龘").get(0);
		assertTrue(info.codes.isEmpty());
		assertTrue(info.images.isEmpty());
		assertNull(info.preview);
	}
}
