/*
 * Runs the Wubi practice screens: the level-one single-character round, word rounds, the default
 * chapter and the basics pages. Rounds are awaited with PracticeTest.waitForRound and typed by
 * setting inputEdit's text. The hint panel text_code shows the next character with its codes.
 * choose() opens a panel's single-choice dialog and clicks a row, which switches the code scheme
 * or hides hints.
 */
package com.ralviza.typingtrain.wubi;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.typing.PracticeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static com.ralviza.typingtrain.typing.PracticeTest.assertOnScreen;
import static com.ralviza.typingtrain.typing.PracticeTest.waitForRound;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WubiPracticeTest {
	/**
	 * The level-one round must hold exactly these characters, in this order.
	 */
	static final String LEVEL_1 = "一地在要工上是中国同和的有人我主产不为这民了发以经";

	static String code(PracticeActivity screen) {
		return ((TextView) screen.findViewById(R.id.text_code)).getText().toString();
	}

	/** Picks a row of the single-choice dialog that a panel opens. */
	static void choose(PracticeActivity screen, int panel, int row) {
		screen.findViewById(panel).performClick();
		// The panel's dialog is the latest one shown. Clicking a list row applies that option.
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getListView().performItemClick(null, row, row);
	}

	@Test
	public void levelOneRoundIsTheLevelOneCharactersAndLeadsToLevelTwo() throws Exception {
		SingleWubi screen = open(startMain(), WUBI, R.id.btn_item2, SingleWubi.class);
		waitForRound(screen);
		assertEquals(LEVEL_1, String.join("", screen.session.items));
		// Completing every line finishes level one with a toast, and the next round then loads
		// level-two characters.
		for (int i = 0; i < screen.session.items.size(); i++) {
			screen.inputEdit.setText(screen.targetText.getText().toString());
		}
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("一级简码练习完毕"));
		waitFor("the level-2 round", () -> String.join("", screen.session.items).startsWith("年下为中本来"), 15000);
	}

	@Test
	public void hintsFollowTheSchemeAndTheDisplayChoices() throws Exception {
		SingleWubi screen = open(startMain(), WUBI, R.id.btn_item2, SingleWubi.class);
		waitForRound(screen);
		LinearLayout radicals = screen.findViewById(R.id.char_panel);
		// After seven characters are typed, the hint moves to the eighth. The radical panel holds
		// two children, the first an image.
		screen.inputEdit.setText("一地在要工上是");
		assertEquals("中(k,kh,khk)", code(screen));
		assertEquals(2, radicals.getChildCount());
		assertTrue(radicals.getChildAt(0) instanceof ImageView);

		// Row 1 of the scheme panel switches to 98, which drops the middle code; row 2 brings back
		// the three-code hint.
		choose(screen, R.id.typing_comp_panel, 1);
		assertEquals("98版", ((TextView) screen.findViewById(R.id.text_root)).getText().toString());
		assertEquals("中(k,khk)", code(screen));
		choose(screen, R.id.typing_comp_panel, 2);
		assertEquals("中(k,kh,khk)", code(screen));

		// Row 1 of the code panel hides codes, and row 1 of the root panel puts hidden-state text
		// in the radical panel's first child.
		choose(screen, R.id.typing_code_panel, 1);
		assertEquals("不显示", code(screen));
		choose(screen, R.id.typing_root_panel, 1);
		assertEquals("不显示", ((TextView) radicals.getChildAt(0)).getText().toString());
	}

	@Test
	public void wordsRoundHintsEachCharacterAndOffersNewWords() throws Exception {
		WordsWubi screen = open(startMain(), WUBI, R.id.btn_item3, WordsWubi.class);
		waitForRound(screen);
		String first = screen.targetText.getText().toString().substring(0, 1);
		// The hint is the target's first character followed by comma-separated codes of letters a
		// to y in parentheses.
		assertTrue(code(screen), code(screen).matches(first + "\\([a-y]+(,[a-y]+)*\\)"));

		screen.findViewById(R.id.start_train_action).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Confirming a new word set posts work to the main looper; idling it shows the refresh bar
		// before the next round loads.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, screen.findViewById(R.id.refreshBar).getVisibility());
		waitForRound(screen);
	}

	@Test
	public void chapterRoundStartsFromTheDefaultChapter() throws Exception {
		ChapterWubi screen = open(startMain(), WUBI, R.id.btn_item4, ChapterWubi.class);
		waitForRound(screen);
		assertTrue(screen.targetText.getText().toString().startsWith("我有一个好朋友"));
		assertEquals("我(q,trn,trnt)", code(screen));
		assertOnScreen(screen.findViewById(R.id.typing_code_panel));
		// The default chapter's title appears in the title view, and the code panel lies inside
		// the window.
		assertEquals("好朋友", screen.titleText.getText().toString());
	}

	@Test
	public void basicsTabsAndFlingsTurnThePages() {
		BaseWubi basics = open(startMain(), WUBI, R.id.btn_item1, BaseWubi.class);
		ViewFlipper flipper = basics.findViewById(R.id.flipper);
		basics.findViewById(R.id.imageTextButton3).performClick();
		// Button 3 jumps to child 2, and a rightward fling from x 100 to 300 goes back to child 1.
		assertEquals(2, flipper.getDisplayedChild());
		basics.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0),
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 100, 0), 500, 0);
		assertEquals(1, flipper.getDisplayedChild());
	}
}
