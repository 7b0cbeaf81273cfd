/*
 * Plays the link game through its real screens: the Games grid starts Wbllk_Menu, a level starts
 * WelActivity, and restart begins a round. The round runs on the app's own threads while waitFor
 * idles the main looper. Taps are sent as touch events at cell centres, and TileLinker.findPath
 * and findMove decide which pairs should link, using a snapshot of tile states. Tests cover
 * linking and refusing pairs, winning, losing on time, the refresh and tip counters, a deadlock
 * reshuffle, and what a level hands to the game.
 */
package com.ralviza.typingtrain.game.llk;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralviza.typingtrain.MainApp;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.game.TileLinker;
import com.ralviza.typingtrain.uielement.PrefsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LinkGameTest {
	@Before
	public void giveTheHostsPlayerMediaInfo() {
		// The host media player needs info for each data source before it can play; every source
		// gets a 1000 ms duration and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** The menu from the Games tab; a level from it starts the game screen. */
	static Wbllk_Menu menu() {
		MainApp main = startMain();
		((GridView) page(main, GAMES)).performItemClick(null, 0, 0);
		return startNext(main, Wbllk_Menu.class);
	}

	static WelActivity startRound() throws InterruptedException {
		Wbllk_Menu menu = menu();
		((GridView) menu.findViewById(R.id.main_grid)).performItemClick(null, 0, 0);
		WelActivity game = startNext(menu, WelActivity.class);
		// Restart begins a round, which is ready only once gameView is visible and not finished;
		// this can take up to 15 s of real time.
		game.findViewById(R.id.restart).performClick();
		waitForRound(game);
		return game;
	}

	static void waitForRound(WelActivity game) throws InterruptedException {
		waitFor("the round", () -> !game.gameView.finished && game.gameView.getVisibility() == View.VISIBLE, 15000);
	}

	static int[][] cells(llkGameView board) {
		// cells[x][y] copies each tile's state over 10 columns and 12 rows; 0 means empty, which
		// is what a linked tile becomes.
		int[][] cells = new int[10][12];
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 12; y++) {
				cells[x][y] = board.tiles[x][y].state;
			}
		}
		return cells;
	}

	static Point[] move(llkGameView board) {
		// Cells match when their states are equal; findMove gives a linkable pair's path, whose
		// first and last points are the two tiles, or null when no pair can link.
		return TileLinker.findMove(cells(board), (a, b) -> a.intValue() == b.intValue());
	}

	public static void tap(View board, Point cell) {
		// Cells are square and a tenth of the view's width wide; for a 1000 px view, cell (3, 2)
		// is tapped at (350, 250).
		int size = board.getWidth() / 10;
		// A single ACTION_DOWN selects a tile; no UP event is sent.
		board.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
				cell.x * size + size / 2, cell.y * size + size / 2, 0));
	}

	public static String dialogText(int id) {
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
	}

	/** Lets any further pending win check run, then counts the dialogs on screen. */
	public static long dialogsShowingAfterASecond() {
		// idleFor advances the looper clock by a second, so a delayed win check has run before
		// dialogs are counted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count();
	}

	@Test
	public void linkedTilesOfOneKeyLeaveAndAnUnlinkablePairStays() throws Exception {
		llkGameView board = startRound().gameView;
		Point[] stuck = null;
		int[][] cells = cells(board);
		// Indices 0..79 map row by row onto x 1..8 and y 1..10; for example, i = 13 is cell (6,
		// 2). The search stops at the first equal pair with no path.
		for (int i = 0; i < 80 && stuck == null; i++) {
			for (int j = i + 1; j < 80 && stuck == null; j++) {
				Point a = new Point(1 + i % 8, 1 + i / 8);
				Point b = new Point(1 + j % 8, 1 + j / 8);
				if (cells[a.x][a.y] == cells[b.x][b.y] && TileLinker.findPath(cells, a, b) == null) {
					stuck = new Point[] {a, b};
				}
			}
		}
		// Tapping an equal but unlinkable pair must leave both tiles on the board.
		tap(board, stuck[0]);
		tap(board, stuck[1]);
		assertTrue(board.tiles[stuck[0].x][stuck[0].y].state > 0);
		assertTrue(board.tiles[stuck[1].x][stuck[1].y].state > 0);

		Point[] link = move(board);
		tap(board, link[0]);
		tap(board, link[link.length - 1]);
		assertEquals(0, board.tiles[link[0].x][link[0].y].state);
		assertEquals(0, board.tiles[link[link.length - 1].x][link[link.length - 1].y].state);
	}

	@Test
	public void clearingTheBoardWinsAndRunningOutOfTimeLoses() throws Exception {
		WelActivity game = startRound();
		llkGameView board = game.gameView;
		// When no move is left, the game is expected to reshuffle by itself, so the loop waits
		// instead of failing.
		while (!board.isCleared()) {
			Point[] link = move(board);
			if (link == null) {
				waitFor("a reshuffle", () -> move(board) != null, 2000);
				continue;
			}
			tap(board, link[0]);
			tap(board, link[link.length - 1]);
		}
		waitFor("the result", () -> game.resultDialog != null && game.resultDialog.isShowing(), 2000);
		assertEquals("胜利！", dialogText(R.id.dialog_title));
		// Seconds used are the round's total time minus what the timer bar still shows.
		int used = board.getTotalTime() - game.timerBar.getProgress();
		assertEquals("用时" + used + "秒", dialogText(R.id.dialog_message));
		// Exactly one dialog may be showing, so a later win check must not open a second one.
		assertEquals(1, dialogsShowingAfterASecond());

		Dialog won = game.resultDialog;
		won.findViewById(R.id.dialog_retry).performClick();
		waitForRound(game);
		assertTrue(!board.isCleared());
		// A timeLeft of 1 lets the next tick run out the clock; the wait requires a new dialog,
		// distinct from the win dialog.
		board.timeLeft = 1;
		waitFor("the time-out", () -> game.resultDialog != won && game.resultDialog.isShowing(), 5000);
		assertEquals("失败！", dialogText(R.id.dialog_title));
	}

	@Test
	public void refreshAndTipUseUpTheirCountsAndADeadlockIsReshuffled() throws Exception {
		WelActivity game = startRound();
		llkGameView board = game.gameView;
		TextView refreshes = game.findViewById(R.id.refresh_count);
		// A round starts with three refreshes; four clicks show that the counter stops at 0.
		assertEquals("3", refreshes.getText().toString());
		int[] kinds = sortedKinds(board);
		for (int i = 0; i < 4; i++) {
			game.findViewById(R.id.refresh).performClick();
		}
		assertEquals("0", refreshes.getText().toString());
		// Refreshing may move tiles but must keep the same multiset of kinds, which comparing the
		// sorted states checks.
		assertTrue(Arrays.equals(kinds, sortedKinds(board)));

		game.findViewById(R.id.tip).performClick();
		// One tip leaves 2 and highlights a pair of the same kind that findPath can link.
		assertEquals("2", ((TextView) game.findViewById(R.id.tip_count)).getText().toString());
		Point a = (Point) board.highlights.get(0);
		Point b = (Point) board.highlights.get(1);
		assertEquals(board.tiles[a.x][a.y].state, board.tiles[b.x][b.y].state);
		assertNotNull(TileLinker.findPath(cells(board), a, b));

		// Two keys crossed in a square cannot link; one more linkable pair is left beside them.
		for (Tile[] column : board.tiles) {
			for (Tile tile : column) {
				tile.state = 0;
			}
		}
		board.tiles[1][1].state = board.tiles[2][2].state = 1;
		board.tiles[2][1].state = board.tiles[1][2].state = 2;
		board.tiles[5][5].state = board.tiles[6][5].state = 3;
		// Linking the kind-3 pair removes the only linkable tiles, so findMove must give null
		// until the game reshuffles.
		tap(board, new Point(5, 5));
		tap(board, new Point(6, 5));
		assertNull(move(board));
		waitFor("the reshuffle", () -> move(board) != null, 2000);
	}

	private static int[] sortedKinds(llkGameView board) {
		int[] kinds = Arrays.stream(cells(board)).flatMapToInt(Arrays::stream).toArray();
		Arrays.sort(kinds);
		return kinds;
	}

	@Test
	public void eachLevelLoadsItsRadicalGroupsWithTheChosenSchemeAndSound() {
		Wbllk_Menu menu = menu();
		((RadioButton) menu.findViewById(R.id.WB98)).setChecked(true);
		// The sound toggle is stored in preferences under play_sound.
		menu.findViewById(R.id.sound_control).performClick();
		assertTrue(PrefsUtil.getPrefBoolean(menu, "play_sound", false));
		((GridView) menu.findViewById(R.id.main_grid)).performItemClick(null, 5, 5);
		// Cell 5, with WB98 checked and sound on, passes its group name, the scheme as 2 and sound
		// as 1, and loads its key letters with bitmaps for each.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals("横区+撇区", started.getStringExtra("type"));
		assertEquals(2, started.getIntExtra("wb", 0));
		assertEquals(1, started.getIntExtra("sound", 0));
		assertEquals("gfdsatrewq", LlkResourceLoader.getCurrentText());
		assertTrue(LlkResourceLoader.getLetterBitmaps("g").size() > 0);

		((GridView) menu.findViewById(R.id.main_grid)).performItemClick(null, 15, 15);
		// Cell 15 loads a set of 25 keys.
		assertEquals(25, LlkResourceLoader.getCurrentText().length());

		((RadioButton) menu.findViewById(R.id.xsj)).setChecked(true);
		((GridView) menu.findViewById(R.id.main_grid)).performItemClick(null, 15, 15);
		// With xsj checked, every key of the loaded text must still have letter bitmaps.
		for (char key : LlkResourceLoader.getCurrentText().toCharArray()) {
			assertTrue(LlkResourceLoader.getLetterBitmaps(String.valueOf(key)).size() > 0);
		}
	}
}
