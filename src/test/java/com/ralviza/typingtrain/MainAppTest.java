/*
 * Robolectric tests of the main screen as the launcher starts it. They cover the tab bar and its
 * pages, the screen each page button starts, the two game entries, the back button of a titled
 * screen, and the splash screen closing itself. Each test starts a fresh main screen through
 * AppTestSupport. Most tests only inspect the intents queued on the activity's shadow, and open()
 * is used where the started screen itself must be built.
 */
package com.ralviza.typingtrain;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import com.ralviza.typingtrain.ad.WakeupSplashActivity;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.english.ChapterEnglish;
import com.ralviza.typingtrain.english.SingleEnglish;
import com.ralviza.typingtrain.english.WordsEnglish;
import com.ralviza.typingtrain.game.llk.Wbllk_Menu;
import com.ralviza.typingtrain.game.pair.JmPairMenu;
import com.ralviza.typingtrain.pinyin.BasePinyin;
import com.ralviza.typingtrain.pinyin.ChapterPinyin;
import com.ralviza.typingtrain.pinyin.SinglePinyin;
import com.ralviza.typingtrain.pinyin.WordsPinyin;
import com.ralviza.typingtrain.user.ImeDownList;
import com.ralviza.typingtrain.user.NewUser;
import com.ralviza.typingtrain.user.TopList;
import com.ralviza.typingtrain.user.UserHelp;
import com.ralviza.typingtrain.user.UserKeyboard;
import com.ralviza.typingtrain.user.WubiFC;
import com.ralviza.typingtrain.wubi.BaseWubi;
import com.ralviza.typingtrain.wubi.ChapterWubi;
import com.ralviza.typingtrain.wubi.SingleWubi;
import com.ralviza.typingtrain.wubi.TearWord;
import com.ralviza.typingtrain.wubi.Wordtable;
import com.ralviza.typingtrain.wubi.WordsWubi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainAppTest {
	/**
	 * Button ids in their order on a page; the screens table below is read with the same index, so
	 * a page with three or four screens uses only the first three or four ids.
	 */
	private static final int[] BUTTONS = {R.id.btn_item1, R.id.btn_item2, R.id.btn_item3, R.id.btn_item4,
			R.id.btn_item5, R.id.btn_item6};

	@Test
	public void launcherStartsTheMainScreenWithFiveTabsAndTheDictionary() {
		// Five tabs, the label of the GAMES tab, an initialised CodeLookup and MainApp.appContext
		// being the application context show that main-screen setup prepares these before any page
		// is used.
		MainApp main = startMain();
		RadioGroup tabs = main.findViewById(R.id.main_tabs);
		assertEquals(5, tabs.getChildCount());
		assertEquals("游戏", ((RadioButton) tabs.getChildAt(GAMES)).getText().toString());
		assertTrue(CodeLookup.isInitialized());
		assertEquals(main.getApplicationContext(), MainApp.appContext);

		// Checking a radio button must switch the ViewAnimator to the child at the same index, so
		// tab order and page order have to match.
		tabs.check(tabs.getChildAt(WUBI).getId());
		assertEquals(WUBI, ((ViewAnimator) main.findViewById(R.id.main_pages)).getDisplayedChild());
	}

	@Test
	public void eachPageButtonOpensItsScreen() {
		MainApp main = startMain();
		// Rows follow tab order ENGLISH, PINYIN, WUBI, USER, and GAMES is left out because its
		// page is a grid tested separately; row lengths 3, 4, 6 and 6 are the buttons each page
		// must wire.
		Class<?>[][] screens = {
				{SingleEnglish.class, WordsEnglish.class, ChapterEnglish.class},
				{BasePinyin.class, SinglePinyin.class, WordsPinyin.class, ChapterPinyin.class},
				{BaseWubi.class, SingleWubi.class, WordsWubi.class, ChapterWubi.class, Wordtable.class, TearWord.class},
				{NewUser.class, UserKeyboard.class, ImeDownList.class, TopList.class, WubiFC.class, UserHelp.class}};
		for (int tab = 0; tab < screens.length; tab++) {
			for (int i = 0; i < screens[tab].length; i++) {
				page(main, tab).findViewById(BUTTONS[i]).performClick();
				// getNextStartedActivity takes the intent off the shadow's queue, so each click is
				// matched only to its own intent, and a click that starts nothing gives null and
				// fails on getComponent.
				Intent started = shadowOf(main).getNextStartedActivity();
				assertEquals("tab " + tab + " button " + (i + 1), screens[tab][i].getName(),
						started.getComponent().getClassName());
			}
		}
	}

	@Test
	public void gameGridOpensBothGameMenus() {
		MainApp main = startMain();
		GridView grid = (GridView) page(main, GAMES);
		// Positions 0 and 1 are the first and second grid cells; the clicked view passed is null,
		// so this works only while the grid's listener reads the position alone.
		grid.performItemClick(null, 0, 0);
		assertEquals(Wbllk_Menu.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 1, 0);
		assertEquals(JmPairMenu.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void backOfATitledScreenFinishesIt() {
		// open() clicks the sixth WUBI button and builds the TearWord screen it started, so its
		// title and back button are real views.
		TearWord screen = open(startMain(), WUBI, R.id.btn_item6, TearWord.class);
		assertEquals("五笔拆字", ((android.widget.TextView) screen.findViewById(R.id.title_text)).getText().toString());
		screen.findViewById(R.id.back).performClick();
		// isFinishing turns true once finish() has been called, which is what the back button must
		// do.
		assertTrue(screen.isFinishing());
	}

	@Test
	public void splashClosesWhenTheAdSdkHasNoAd() {
		// The splash is built directly from an explicit intent, and with no ad available it must
		// already be finishing when setup returns.
		Activity splash = Robolectric.buildActivity(WakeupSplashActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), WakeupSplashActivity.class)).setup().get();
		assertTrue(splash.isFinishing());
	}
}
