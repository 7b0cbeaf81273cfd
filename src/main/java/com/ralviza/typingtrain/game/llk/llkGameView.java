/*
 * Runs the matching board: a 10-by-12 grid of Tile cells, each holding a key type, with 0 for
 * empty, and the bitmap shown for it. The constructor sizes tiles to a tenth of the screen width
 * and builds framed tile bitmaps for each key in LlkResourceLoader's current group. play fills the
 * board with pairs, resets the time and tools, and starts a CountdownThread. A touch picks a tile
 * and, given two tiles of one type, asks TileLinker for a connecting path, which onDraw then draws
 * once.
 */
package com.ralviza.typingtrain.game.llk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.game.LinkBoardView;
import com.ralviza.typingtrain.game.TileLinker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Vector;

public class llkGameView extends LinkBoardView {
	/**
	 * Indexed [x][y], with x from 0 to 9 and y from 0 to 11, the same order toCell and toPixel
	 * use.
	 */
	protected Tile[][] tiles = new Tile[10][12];
	protected int typeCount = 5;

	protected int tileSize;
	protected Bitmap[] typeImages = new Bitmap[typeCount];
	/**
	 * Maps types 1, 2, 3 and so on to each key's tile bitmaps; numbers go only to words that have
	 * bitmaps, so they stay consecutive.
	 */
	protected Map bitmapsByType = new HashMap();
	private Point[] path = null;
	protected Drawable tileFrame;
	protected List highlights = new ArrayList();

	int timeLeft = 0;
	/**
	 * True until play starts a round and again after stopGame; touches, refreshes and tips are
	 * ignored while it is set.
	 */
	boolean finished = true;
	boolean soundEnabled = false;
	private CountdownThread countdown = null;
	private RefreshHandler refreshHandler = new RefreshHandler(this);
	private Random random = new Random();

	public llkGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The tile size and the frame drawable are set before loadTileBitmaps, because
		// makeTileBitmap uses both. The context must be an Activity for the cast in
		// computeTileSize.
		this.computeTileSize();
		this.tileFrame = this.getResources().getDrawable(R.drawable.frame);
		loadTileBitmaps();
		clearTiles();
	}

	public void setSound(boolean on) {
		soundEnabled = on;
	}

	/**
	 * Starts a round on a new board. The loading bar and the ad gate both start the round, so a
	 * round already running keeps its board and its one countdown.
	 */
	public void play() {
		if (countdown != null && countdown.isAlive()) {
			if (!finished) {
				return;
			}
			awaitEnd(countdown);
		}
		// fillTiles also clears the selection and highlights, and finished is reset before the new
		// CountdownThread starts.
		fillTiles();
		timeLeft = getTotalTime();
		resetTools();
		finished = false;
		countdown = new CountdownThread(this);
		countdown.start();
		invalidate();
	}

	/**
	 * A retry starts a new board too.
	 */
	public void replay() {
		play();
	}

	public void stopGame() {
		finished = true;
	}

	public boolean isCleared() {
		return countTiles() == 0;
	}

	public boolean isDeadlocked() {
		return countTiles() > 0 && findMove() == null;
	}

	/**
	 * Moves the tiles left to new places until a move exists again.
	 */
	public void shuffle() {
		// The first pass always shuffles; further passes run only while no move exists, up to 20
		// passes in all, so the board can still be deadlocked afterwards.
		for (int i = 0; i < 20 && (i == 0 || isDeadlocked()); i++) {
			TileLinker.shuffle(tiles, cells());
		}
		selected = null;
		highlights.clear();
		invalidate();
	}

	public void useRefresh() {
		// A refresh shuffles only while some remain and a round is running, and one is spent after
		// the shuffle.
		if (refreshNum > 0 && !finished) {
			shuffle();
			refreshUsed();
		}
	}

	/**
	 * Marks two tiles that can be linked.
	 */
	public void useTip() {
		Point[] move = findMove();
		// The search runs before the checks. A tip is spent only when a move is found, and only
		// the move's two end cells are marked.
		if (tipNum > 0 && !finished && move != null) {
			highlights.clear();
			highlights.add(move[0]);
			highlights.add(move[move.length - 1]);
			invalidate();
			tipUsed();
		}
	}

	/**
	 * A touch selects a tile; touching a second tile of the same key that links to it removes
	 * both, and the next drawing shows their link once.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the press counts, and true is returned every time so the view keeps receiving the
		// touch.
		if (event.getAction() != MotionEvent.ACTION_DOWN || finished) {
			return true;
		}
		// toCell maps a touch past the right or bottom edge to (0, 0), which is then handled as
		// that cell.
		Point cell = toCell((int) event.getX(), (int) event.getY());
		if (tiles[cell.x][cell.y].state == 0) {
			return true;
		}
		if (selected != null && tiles[selected.x][selected.y].state == tiles[cell.x][cell.y].state) {
			Point[] link = TileLinker.findPath(cells(), selected, cell);
			if (link != null) {
				tiles[selected.x][selected.y].state = 0;
				tiles[cell.x][cell.y].state = 0;
				selected = null;
				setPath(link);
				refreshHandler.sendDelayedRefresh(300);
				return true;
			}
		}
		// With no selection, a different type or no path, the touched tile becomes the new
		// selection and the only highlight.
		selected = cell;
		highlights.clear();
		highlights.add(cell);
		invalidate();
		return true;
	}

	private Point[] findMove() {
		// intValue makes the match compare values, since == on boxed Integers compares references.
		return TileLinker.findMove(cells(), (a, b) -> a.intValue() == b.intValue());
	}

	private int[][] cells() {
		int[][] cells = new int[tiles.length][tiles[0].length];
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[i].length; j++) {
				cells[i][j] = tiles[i][j].state;
			}
		}
		return cells;
	}

	private int countTiles() {
		int count = 0;
		for (int[] column : cells()) {
			for (int state : column) {
				count += state > 0 ? 1 : 0;
			}
		}
		return count;
	}

	private void clearTiles() {
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[i].length; j++) {
				tiles[i][j] = new Tile(this);
			}
		}
		selected = null;
		highlights.clear();
	}

	/**
	 * Fills the cells inside the empty border with pairs of tiles, the keys taken in turn; each
	 * tile shows one of its key's radicals.
	 */
	private void fillTiles() {
		clearTiles();
		int kinds = bitmapsByType.size();
		List<Point> cells = TileLinker.innerCells(tiles.length, tiles[0].length);
		// Cells are taken two at a time in innerCells order, and the type cycles through 1..kinds.
		// With 3 kinds, cells 0-1 get type 1, 2-3 type 2, 4-5 type 3 and 6-7 type 1 again. An odd
		// last cell stays empty, and with no kinds the whole board stays empty.
		for (int n = 0; kinds > 0 && n + 1 < cells.size(); n += 2) {
			int type = n / 2 % kinds + 1;
			Bitmap[] images = (Bitmap[]) bitmapsByType.get(type);
			for (Point p : cells.subList(n, n + 2)) {
				tiles[p.x][p.y].state = type;
				// Each tile picks one of its key's images at random, so the two tiles of a pair
				// may look different.
				tiles[p.x][p.y].image = images[random.nextInt(images.length)];
			}
		}
	}

	private void loadTileBitmaps() {
		bitmapsByType.clear();
		
		WordGroup words = LlkResourceLoader.getCurrentGroup();
		// typeCount counts every word, including those skipped below for lack of bitmaps.
		typeCount = words.words.size();

		Integer type = 1;
		for (String word: (Vector<String>) words.words) {
			Vector vector = LlkResourceLoader.getLetterBitmaps(word);
			if (vector == null)
				continue;
			
			Bitmap[] arr = new Bitmap[vector.size()];
			for (int i = 0; i < arr.length; i++) {
				Bitmap bmp = (Bitmap) vector.get(i);
				bmp = makeTileBitmap(bmp);
				arr[i] = bmp;
			}
			bitmapsByType.put(type++, arr);
		}
	}

	private void computeTileSize() {
		DisplayMetrics metrics = new DisplayMetrics();

		((Activity) getContext()).getWindowManager().getDefaultDisplay()
				.getMetrics(metrics);

		// Ten tiles fill the width; for 1080 pixels each tile is 108 pixels, and any remainder is
		// dropped.
		this.tileSize = metrics.widthPixels / 10;
	}

	public Bitmap makeTileBitmap(Bitmap letter) {
		Bitmap tile = Bitmap.createBitmap(tileSize, tileSize,
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(tile);

		tileFrame.setBounds(0, 0, tileSize, tileSize);
		tileFrame.draw(canvas);
		
		letter = removeColor(letter, Color.WHITE);
		
		// The letter is scaled into the middle half of the tile: for a 108-pixel tile, from 27 to
		// 81 on each axis.
		Rect coord = new Rect(this.tileSize / 4, this.tileSize / 4,
				tileSize * 3 / 4, tileSize * 3 / 4);
		canvas.drawBitmap(letter, null, coord, null);
		return tile;
	}

	// Makes every pixel of the given color transparent.
	public Bitmap removeColor(Bitmap bitmap, int color) {
		int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
		bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(),
				bitmap.getHeight());

		for (int i = 0; i < pixels.length; i++) {
			if (pixels[i] == color)
				pixels[i] = Color.TRANSPARENT;
		}

		return Bitmap.createBitmap(pixels, bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
	}

	public Point toPixel(int i, int j) {
		return new Point(tileSize * i, tileSize * j);
	}

	public void setPath(Point[] pathway) {
		this.path = pathway;
		invalidate();
	}

	public Point toCell(int i, int j) {
		int x = i / this.tileSize;
		int y = j / this.tileSize;
		// For tileSize 108, a touch at (250, 1400) gives (2, 12), which is past the 12 rows, so
		// (0, 0) is returned.
		if (x < 10 && y < 12)
			return new Point(x, y);
		return new Point(0, 0);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The path is drawn once between tile centres. Its end cells are then emptied, the
		// highlights cleared and the path dropped, so the next draw shows no line.
		if (this.path != null && this.path.length >= 2) {
			for (int i = 0; i < this.path.length - 1; i++) {
				Paint paint = new Paint();
				paint.setColor(Color.CYAN);
				paint.setStyle(Paint.Style.STROKE);
				paint.setStrokeWidth(3.0f);

				Point p0 = toPixel(path[i].x, path[i].y);
				Point p1 = toPixel(path[i + 1].x, path[i + 1].y);

				canvas.drawLine(p0.x + tileSize / 2, p0.y + tileSize / 2, p1.x
						+ tileSize / 2, p1.y + tileSize / 2, paint);
			}

			Point p = this.path[0];
			this.tiles[p.x][p.y].state = 0;
			
			p = this.path[this.path.length - 1];
			this.tiles[p.x][p.y].state = 0;

			highlights.clear();
			this.path = null;
		}
		
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[i].length; j++) {
				if (tiles[i][j].state > 0 && tiles[i][j].image != null) {
					Point p = toPixel(i, j);
					canvas.drawBitmap(tiles[i][j].image, p.x, p.y, null);
				}
			}
		}
		
		Iterator itor = highlights.iterator();
		while (itor.hasNext()) {
			Point coord = (Point) itor.next();
			Point p = toPixel(coord.x, coord.y);

			// A highlight is drawn 5 pixels larger on each side over its tile, but only while that
			// tile is still occupied.
			if (tiles[coord.x][coord.y].state >= 1
					&& tiles[coord.x][coord.y].image != null) {
				Rect target = new Rect(p.x - 5, p.y - 5, p.x + this.tileSize
						+ 5, p.y + this.tileSize + 5);
				canvas.drawBitmap(tiles[coord.x][coord.y].image, null, target,
						null);
			}
		}
	}
}
