/*
 * Exercises the typing practice screens opened from the main app's pages through
 * AppTestSupport.open. waitForRound polls until the target line is shown and the refresh bar is
 * hidden. Tests type by setting inputEdit's text, and the screens react at once by updating
 * accuracy, speed, red marks and the session index. Chapter tests pass activity results back by
 * hand with the Robolectric shadows. Pausing a screen writes a ranking record, which
 * CodeLookup.getTops reads back.
 */
package com.ralviza.typingtrain.typing;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralviza.typingtrain.MainApp;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.TrainMode;
import com.ralviza.typingtrain.TrainSession;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.english.ChapterEnglish;
import com.ralviza.typingtrain.english.SingleEnglish;
import com.ralviza.typingtrain.english.WordsEnglish;
import com.ralviza.typingtrain.filechooser.ChapterChooser;
import com.ralviza.typingtrain.pinyin.ChapterPinyin;
import com.ralviza.typingtrain.user.SessionRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PracticeTest {
	/**
	 * The opening words of the built-in book's second chapter, used to find and check that chapter
	 * in the chooser.
	 */
	static final String EN_CHAPTER_2 = "Learning to type well takes time and practice.";

	/** Lets the ad gate's countdown run until the round's text is shown. */
	public static void waitForRound(PracticeActivity screen) throws InterruptedException {
		// The refresh bar is visible while a round loads, so the round counts as started only once
		// text is present and the bar is gone; the wait is capped at 15 seconds.
		waitFor("the round to start", () -> screen.targetText.getText().length() > 0
				&& screen.findViewById(R.id.refreshBar).getVisibility() == View.GONE, 15000);
	}

	/** The view has a height and lies inside the window. */
	public static void assertOnScreen(View view) {
		int[] at = new int[2];
		// The view's window y plus its height must not pass the root view's height. The failure
		// message shows both numbers.
		view.getLocationInWindow(at);
		assertTrue(view.getHeight() > 0);
		assertTrue(at[1] + " + " + view.getHeight(), at[1] + view.getHeight() <= view.getRootView().getHeight());
	}

	/** Hands a screen's result back to the practice screen that asked for it. */
	static void returnResult(Activity from, PracticeActivity to) {
		// The request intent comes from the pending start-for-result record. It is delivered back
		// with the finishing screen's result code and data, so the practice screen's result
		// handling runs.
		Intent request = shadowOf(to).getNextStartedActivityForResult().intent;
		shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	@Test
	public void typingScoresSpeedAndAccuracyAndMarksWrongCharactersRed() throws Exception {
		SingleEnglish screen = open(startMain(), ENGLISH, R.id.btn_item1, SingleEnglish.class);
		waitForRound(screen);
		String line = screen.targetText.getText().toString();
		// Typing five characters and then waiting over a second before finishing gives a nonzero
		// elapsed time, so the speed shows as a positive per-minute integer.
		screen.inputEdit.setText(line.substring(0, 5));
		Thread.sleep(1100);
		screen.inputEdit.setText(line);
		assertEquals("100%", screen.accuracyText.getText().toString());
		assertTrue(screen.speedText.getText().toString().matches("[1-9][0-9]*字/分钟"));
		// Completing the line moves the session from index 0 to index 1.
		assertEquals(1, screen.session.index);

		String next = screen.targetText.getText().toString();
		// The first character matches and the second is wrong. That gives exactly one
		// ForegroundColorSpan, starting at offset 1, and accuracy drops below 100.
		screen.inputEdit.setText(next.substring(0, 1) + "#");
		ForegroundColorSpan[] red = ((Spanned) screen.targetText.getText()).getSpans(0, next.length(),
				ForegroundColorSpan.class);
		assertEquals(1, red.length);
		assertEquals(1, ((Spanned) screen.targetText.getText()).getSpanStart(red[0]));
		assertTrue(Integer.parseInt(screen.accuracyText.getText().toString().replace("%", "")) < 100);
	}

	@Test
	public void finishingTheLastLineStartsTheNextRound() throws Exception {
		WordsEnglish screen = open(startMain(), ENGLISH, R.id.btn_item2, WordsEnglish.class);
		waitForRound(screen);
		int lines = screen.session.items.size();
		// Each full-line entry completes one line. After the last one, the refresh bar shows while
		// the next round loads, which then restarts at index 0 with accuracy reset.
		for (int i = 0; i < lines; i++) {
			screen.inputEdit.setText(screen.targetText.getText().toString());
		}
		assertEquals(View.VISIBLE, screen.findViewById(R.id.refreshBar).getVisibility());
		waitForRound(screen);
		assertEquals(0, screen.session.index);
		assertEquals(screen.session.items.get(0), screen.targetText.getText().toString());
		assertEquals("0%", screen.accuracyText.getText().toString());
	}

	@Test
	public void pinyinPanelShowsTheNextCharactersReadings() throws Exception {
		ChapterPinyin screen = open(startMain(), PINYIN, R.id.btn_item4, ChapterPinyin.class);
		waitForRound(screen);
		TextView readings = screen.findViewById(R.id.text_pinyin_code);
		assertEquals(View.VISIBLE, screen.findViewById(R.id.typing_pinyin_panel).getVisibility());
		assertOnScreen(screen.findViewById(R.id.typing_pinyin_panel));
		// The panel shows the next untyped character with its reading; typing the first character
		// moves the panel on to the second one.
		assertEquals("我(wǒ)", readings.getText().toString());
		screen.inputEdit.setText("我");
		assertEquals("有(yǒu)", readings.getText().toString());

		screen.findViewById(R.id.typing_pinyin_panel).performClick();
		// Row 1 of the panel's choice dialog switches readings off. The panel then keeps its
		// hidden-state text even as typing continues.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("不显示", readings.getText().toString());
		screen.inputEdit.setText("我有");
		assertEquals("不显示", readings.getText().toString());
	}

	@Test
	public void aKeyOrLeavingBeforeTheFirstRoundSavesNothing() {
		MainApp main = startMain();
		page(main, ENGLISH).findViewById(R.id.btn_item1).performClick();
		ActivityController<SingleEnglish> controller = startNextController(main, SingleEnglish.class);
		SingleEnglish screen = controller.get();
		assertEquals(0, screen.targetText.getText().length());
		// A volume key press and a pause before any round text exists must leave the ranking list
		// empty.
		screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
		controller.pause();
		assertTrue(CodeLookup.getTops().isEmpty());
	}

	@Test
	public void chooserListsTheBookAndReturnsThePickedChapter() {
		ChapterEnglish screen = open(startMain(), ENGLISH, R.id.btn_item3, ChapterEnglish.class);
		screen.findViewById(R.id.choose_file).performClick();
		ChapterChooser chooser = startNext(screen, ChapterChooser.class);
		GridView grid = chooser.findViewById(R.id.file_gridView);
		assertEquals(2, grid.getCount());
		// The chooser's row order is not fixed, so the row holding the second chapter is found by
		// its title text. Confirm stays disabled until a row is picked.
		int second = grid.getItemAtPosition(0).toString().contains("Learning") ? 0 : 1;
		assertFalse(chooser.findViewById(R.id.confirm_button).isEnabled());
		grid.performItemClick(null, second, 0);
		chooser.findViewById(R.id.confirm_button).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
		assertTrue(ChapterChooser.getSelectedChapter().startsWith(EN_CHAPTER_2));
		assertEquals("Learning to Type", ChapterChooser.getCurrentBook());
	}

	@Test
	public void anEditedBuiltInChapterBecomesTheRoundsText() throws Exception {
		ChapterEnglish screen = open(startMain(), ENGLISH, R.id.btn_item3, ChapterEnglish.class);
		waitForRound(screen);
		// The default chapter of the built-in book is the round's first text.
		assertTrue(screen.session.items.get(0), screen.session.items.get(0).startsWith("Every morning"));
		screen.findViewById(R.id.choose_file).performClick();
		ChapterChooser chooser = startNext(screen, ChapterChooser.class);
		((GridView) chooser.findViewById(R.id.file_gridView)).performItemClick(null, 0, 0);
		chooser.findViewById(R.id.sys_chapter_button).performClick();
		SysChapter sys = startNext(chooser, SysChapter.class);
		EditText edit = sys.findViewById(R.id.chapter_edit);
		assertTrue(edit.getText().length() > 100);
		edit.setText("my own words");
		sys.findViewById(R.id.action_confirm).performClick();
		// The edited text takes two hops: the editor's result goes to the chooser first, then the
		// chooser's result goes to the practice screen.
		Intent request = shadowOf(chooser).getNextStartedActivityForResult().intent;
		shadowOf(chooser).receiveResult(request, shadowOf(sys).getResultCode(), shadowOf(sys).getResultIntent());
		returnResult(chooser, screen);
		waitFor("the edited chapter", () -> "my own words".equals(screen.targetText.getText().toString()), 15000);
	}

	@Test
	public void ownTextFromTheClipboardBecomesTheRoundsText() throws Exception {
		ChapterEnglish screen = open(startMain(), ENGLISH, R.id.btn_item3, ChapterEnglish.class);
		waitForRound(screen);
		screen.findViewById(R.id.usr_chapter_button).performClick();
		UsrChapter usr = startNext(screen, UsrChapter.class);
		// Confirming before anything is pasted gives RESULT_CANCELED.
		usr.findViewById(R.id.action_confirm).performClick();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(usr).getResultCode());

		screen.findViewById(R.id.usr_chapter_button).performClick();
		usr = startNext(screen, UsrChapter.class);
		((ClipboardManager) usr.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("text", "pasted words"));
		// The paste button copies the clipboard's primary clip into the editor.
		usr.findViewById(R.id.btn_paste).performClick();
		assertEquals("pasted words", ((EditText) usr.findViewById(R.id.chapter_edit)).getText().toString());
		usr.findViewById(R.id.action_confirm).performClick();
		returnResult(usr, screen);
		waitFor("the pasted text", () -> "pasted words".equals(screen.targetText.getText().toString()), 15000);
	}

	@Test
	public void progressSavedOnPauseIsResumedAndItsSpeedRanked() throws Exception {
		MainApp main = startMain();
		page(main, ENGLISH).findViewById(R.id.btn_item3).performClick();
		ActivityController<ChapterEnglish> first = startNextController(main, ChapterEnglish.class);
		ChapterEnglish screen = first.get();
		waitForRound(screen);
		String line = screen.targetText.getText().toString();
		screen.inputEdit.setText(line.substring(0, 5));
		Thread.sleep(1100);
		screen.inputEdit.setText(line);
		String second = screen.targetText.getText().toString();
		// Three characters of the second line are left typed when the screen pauses. The pause
		// saves one chapter-type record with a positive speed and keeps the progress.
		screen.inputEdit.setText(second.substring(0, 3));
		first.pause();

		ArrayList<SessionRecord> tops = CodeLookup.getTops();
		assertEquals(1, tops.size());
		assertEquals(TrainSession.toIndex(TrainMode.en_input_chapter), tops.get(0).type);
		assertTrue(tops.get(0).speed > 0);

		// Reopening the chapter resumes on the second line with its three typed characters and
		// shows the chapter's title.
		ChapterEnglish resumed = open(main, ENGLISH, R.id.btn_item3, ChapterEnglish.class);
		waitForRound(resumed);
		assertEquals(second, resumed.targetText.getText().toString());
		assertEquals(second.substring(0, 3), resumed.inputEdit.getText().toString());
		assertEquals("A Walk in the Park", resumed.titleText.getText().toString());

		// The speed counts what is typed since the resume: 6 characters in a second or more.
		resumed.inputEdit.setText(second.substring(0, 8));
		Thread.sleep(1100);
		resumed.inputEdit.setText(second.substring(0, 9));
		int speed = Integer.parseInt(resumed.speedText.getText().toString().replace("字/分钟", ""));
		// Six characters over at least one second cap the speed at 6 × 60 = 360 per minute, so a
		// higher value would mean pre-resume typing was counted.
		assertTrue(speed + "", speed > 0 && speed <= 360);
	}
}
