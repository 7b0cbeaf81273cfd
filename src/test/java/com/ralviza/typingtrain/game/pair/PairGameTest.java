/*
 * Drives the pair-matching game through the app's real screens: menu() opens the pair menu from
 * the main games grid, and startRound() picks the first level, presses resume and waits until the
 * board is live. To play the board, cells() turns the view's tiles into a signed key grid, and
 * move() passes that grid to TileLinker.findMove with a matcher that joins a key to its negation.
 * The tests then tap the two endpoints of the returned path. Before each test, a media info
 * provider is set so the shadow media player can serve the game's sounds.
 */
package com.ralviza.typingtrain.game.pair;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ralviza.typingtrain.MainApp;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.codec.CodeScheme;
import com.ralviza.typingtrain.game.TileLinker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static com.ralviza.typingtrain.game.llk.LinkGameTest.dialogText;
import static com.ralviza.typingtrain.game.llk.LinkGameTest.dialogsShowingAfterASecond;
import static com.ralviza.typingtrain.game.llk.LinkGameTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PairGameTest {
	@Before
	public void giveTheHostsPlayerMediaInfo() {
		// Every sound source gets media info with a 1000 ms duration and no preparation delay, so
		// ShadowMediaPlayer has data for whatever source the game loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static JmPairMenu menu() {
		MainApp main = startMain();
		((GridView) page(main, GAMES)).performItemClick(null, 1, 1);
		return startNext(main, JmPairMenu.class);
	}

	static JmWelActivity startRound() throws InterruptedException {
		JmPairMenu menu = menu();
		((GridView) menu.findViewById(R.id.menu_items)).performItemClick(null, 0, 0);
		JmWelActivity game = startNext(menu, JmWelActivity.class);
		// The round starts only after resume is pressed; waitForRound then polls for up to 15
		// seconds.
		game.findViewById(R.id.resume).performClick();
		waitForRound(game);
		return game;
	}

	static void waitForRound(JmWelActivity game) throws InterruptedException {
		// A round counts as running once the board view is visible and not flagged as game over.
		waitFor("the round", () -> !game.gameView.gameOver && game.gameView.getVisibility() == View.VISIBLE, 15000);
	}

	/** A code card counts as its pair's key, its character as the negative key. */
	static int[][] cells(JMGameView board) {
		// The grid is 10 by 12, the same size the loops read from board.tiles. Cells whose card
		// index is not positive stay 0 and are treated as empty.
		int[][] cells = new int[10][12];
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 12; y++) {
				Card card = board.tiles[x][y];
				if (card.index > 0) {
					// A card counts as the code card when its bitmap is the very object at element
					// 0 of its pair's cached Bitmap array. For pair 3, that card gives 3 and the
					// other face gives -3.
					cells[x][y] = card.bitmap == ((Bitmap[]) board.bitmapCache.get(card.index))[0] ? card.index : -card.index;
				}
			}
		}
		return cells;
	}

	static Point[] move(JMGameView board) {
		// Two cells match only when their values sum to zero, meaning the code and the character
		// of one pair. The test loop reads a null result as no legal move; otherwise element 0 and
		// the last element are the endpoints to tap.
		return TileLinker.findMove(cells(board), (a, b) -> a.intValue() == -b.intValue());
	}

	@Test
	public void aCodeAndItsCharacterLinkAwayAndOtherCardsStay() throws Exception {
		JMGameView board = startRound().gameView;
		// The inverted matcher finds a reachable path between two cards that are not a pair, so
		// tapping its ends must leave both cards on the board.
		Point[] wrong = TileLinker.findMove(cells(board), (a, b) -> a.intValue() != -b.intValue());
		tap(board, wrong[0]);
		tap(board, wrong[wrong.length - 1]);
		assertTrue(board.tiles[wrong[0].x][wrong[0].y].index > 0);
		assertTrue(board.tiles[wrong[wrong.length - 1].x][wrong[wrong.length - 1].y].index > 0);

		Point[] link = move(board);
		tap(board, link[0]);
		tap(board, link[link.length - 1]);
		// A linked pair empties both endpoint tiles, setting their index to 0.
		assertEquals(0, board.tiles[link[0].x][link[0].y].index);
		assertEquals(0, board.tiles[link[link.length - 1].x][link[link.length - 1].y].index);
	}

	@Test
	public void clearingTheBoardWinsAndRunningOutOfTimeLoses() throws Exception {
		JmWelActivity game = startRound();
		JMGameView board = game.gameView;
		// Links pairs until the board is cleared. When findMove has nothing, the loop waits up to
		// 2 seconds for the game's own reshuffle instead of failing.
		while (!board.isGameWon()) {
			Point[] link = move(board);
			if (link == null) {
				waitFor("a reshuffle", () -> move(board) != null, 2000);
				continue;
			}
			tap(board, link[0]);
			tap(board, link[link.length - 1]);
		}
		waitFor("the result", () -> game.resultDialog != null && game.resultDialog.isShowing(), 2000);
		assertEquals("胜利！", dialogText(R.id.result_title));
		// The score line is the board's total time minus the time bar's remaining progress, in
		// seconds.
		assertEquals("用时" + (board.getTotalTime() - game.timeBar.getProgress()) + "秒", dialogText(R.id.result_score));
		// Exactly one dialog must be showing a second later.
		assertEquals(1, dialogsShowingAfterASecond());

		ResultDialog won = game.resultDialog;
		won.findViewById(R.id.result_refresh).performClick();
		waitForRound(game);
		// Cutting remainingTime to 1 lets the clock run out within the 5-second wait. The identity
		// check makes sure the loss is a new dialog, not the earlier win dialog.
		board.remainingTime = 1;
		waitFor("the time-out", () -> game.resultDialog != won && game.resultDialog.isShowing(), 5000);
		assertEquals("失败！", dialogText(R.id.result_title));
	}

	@Test
	public void refreshAndTipUseUpTheirCountsButANeededReshuffleIsFree() throws Exception {
		JmWelActivity game = startRound();
		JMGameView board = game.gameView;
		game.findViewById(R.id.refresh).performClick();
		// One press of refresh leaves the refresh count hint at 2; one press of tip does the same
		// for the tip hint.
		assertEquals("2", ((TextView) game.findViewById(R.id.refresh_count_hint)).getText().toString());
		game.findViewById(R.id.tip).performClick();
		assertEquals("2", ((TextView) game.findViewById(R.id.tip_count_hint)).getText().toString());
		// A tip highlights exactly two cards.
		assertEquals(2, board.highlights.size());

		// Pairs 1 and 2 crossed in a square cannot link; pair 3 beside them can.
		Bitmap[][] pairs = {null, (Bitmap[]) board.bitmapCache.get(1), (Bitmap[]) board.bitmapCache.get(2),
				(Bitmap[]) board.bitmapCache.get(3)};
		for (Card[] column : board.tiles) {
			for (Card card : column) {
				card.index = 0;
			}
		}
		// Pair 1 sits on the diagonal (1,1)-(2,2) and pair 2 on the other diagonal (2,1)-(1,2).
		// Each pair's two cards are then walled in by the other pair's cards.
		put(board, 1, 1, 1, pairs[1][0]);
		put(board, 2, 2, 1, pairs[1][1]);
		put(board, 2, 1, 2, pairs[2][0]);
		put(board, 1, 2, 2, pairs[2][1]);
		put(board, 5, 5, 3, pairs[3][0]);
		put(board, 6, 5, 3, pairs[3][1]);
		// Tapping the adjacent pair 3 removes it, so only the crossed square is left and move()
		// must return null. The game has to reshuffle by itself, and the refresh count stays at 2
		// from the earlier manual press.
		tap(board, new Point(5, 5));
		tap(board, new Point(6, 5));
		assertNull(move(board));
		waitFor("the reshuffle", () -> move(board) != null, 2000);
		assertEquals(2, board.getRefreshNum());
	}

	/**
	 * Sets a tile's key and face. Passing element 0 of the pair's cached bitmaps makes cells()
	 * read the tile as the code card.
	 */
	private static void put(JMGameView board, int x, int y, int key, Bitmap face) {
		board.tiles[x][y].index = key;
		board.tiles[x][y].bitmap = face;
	}

	@Test
	public void eachLevelPicksItsMaterial() throws Exception {
		JmPairMenu menu = menu();
		GridView levels = menu.findViewById(R.id.menu_items);
		levels.performItemClick(null, 1, 1);
		// With the default scheme, level position 1 sends the wb extra 1 and yields 40 pairs. Each
		// pair has a two-character component that is one of the candidate's 86-scheme codes.
		assertEquals(1, shadowOf(menu).getNextStartedActivity().getIntExtra("wb", 0));
		assertEquals(40, PairGenerator.getPairs().size());
		for (Object item : PairGenerator.getPairs()) {
			PairItem pair = (PairItem) item;
			assertEquals(2, pair.component.length());
			assertTrue(pair.candidate, CodeLookup.queryCodesByMode(pair.candidate, CodeScheme.COMP_WB86).contains(pair.component));
		}

		((RadioButton) menu.findViewById(R.id.wb98)).setChecked(true);
		// After the 98 radio is checked, the wb extra becomes 2. Every pair at position 3 has
		// level 4, and its component is the longest of the candidate's 98 codes.
		levels.performItemClick(null, 3, 3);
		assertEquals(2, shadowOf(menu).getNextStartedActivity().getIntExtra("wb", 0));
		assertTrue(PairGenerator.getPairs().size() > 1);
		for (Object item : PairGenerator.getPairs()) {
			PairItem pair = (PairItem) item;
			ArrayList<String> codes = CodeLookup.queryCodesByMode(pair.candidate, CodeScheme.COMP_WB98);
			assertEquals(4, pair.level);
			assertTrue(pair.candidate, codes.contains(pair.component));
			for (String code : codes) {
				assertTrue(code.length() <= pair.component.length());
			}
		}

		((RadioButton) menu.findViewById(R.id.xsj)).setChecked(true);
		// The xsj scheme draws its components from the candidate's xsj codes. The game is then
		// started to check that a round with this material begins.
		levels.performItemClick(null, 3, 3);
		for (Object item : PairGenerator.getPairs()) {
			PairItem pair = (PairItem) item;
			assertTrue(pair.candidate, CodeLookup.queryCodesByMode(pair.candidate, CodeScheme.COMP_XSJ).contains(pair.component));
		}
		JmWelActivity game = startNext(menu, JmWelActivity.class);
		game.findViewById(R.id.resume).performClick();
		waitForRound(game);
	}
}
