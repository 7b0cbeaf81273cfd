package com.ralviza.typingtrain.game.pair;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Draws a 10-column by 12-row board of Card tiles, each tileSize square. A Card with index 0 is
 * empty and is not drawn.
 */
public class JMGameView extends LinkBoardView {
	
	protected int tileSize;
	protected Drawable tileBackground;
	protected int tileKinds;
	protected Bitmap[] tileImages;
	protected Map bitmapCache;
	protected Card[][] tiles;
	private Point[] highlightPath;
	protected List highlights;

	int remainingTime = 0;
	boolean gameOver = true;
	boolean soundOn = false;
	private CountdownThread countdown = null;
	private GameTickHandler tickHandler = new GameTickHandler(this);
	
	public JMGameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//set tiles, 10 columns by 12 rows
		int[] tiles_space = {10, 12};
		// tiles[x][y] is indexed by column, then row. The cells start out null, and onDraw reads
		// every one, so all must be filled before the first draw.
		tiles = (Card[][]) 
				Array.newInstance(Card.class, tiles_space);

		//set tile kinds to 5
		tileKinds = 5;
		
		//initialize the bitmap storage
		tileImages = new Bitmap[tileKinds];
		bitmapCache = new HashMap();
		highlightPath = null;
		
		highlights = new ArrayList();
		//get the tile size to draw
		computeTileSize();
		//get the background image
		tileBackground = getResources().getDrawable(R.drawable.tile_bg);
		//load bitmaps of tiles
		loadTileBitmaps();
		clearCards();
	}

	public void setSound(boolean on) {
		soundOn = on;
	}

	/**
	 * Starts a round on a new board. The loading bar and the ad gate both start the round, so a
	 * round already running keeps its board and its one countdown.
	 */
	public void startGame() {
		if (countdown != null && countdown.isAlive()) {
			if (!gameOver) {
				return;
			}
			awaitEnd(countdown);
		}
		fillCards();
		remainingTime = getTotalTime();
		resetTools();
		gameOver = false;
		countdown = new CountdownThread(this);
		countdown.start();
		invalidate();
	}

	/**
	 * A retry starts a new board too.
	 */
	public void restartGame() {
		startGame();
	}

	public void stopGame() {
		gameOver = true;
	}

	public boolean isGameWon() {
		return countCards() == 0;
	}

	public boolean needsRefresh() {
		return countCards() > 0 && findMove() == null;
	}

	/**
	 * Moves the cards left to new places. With no move left this is free and repeats until a move
	 * exists; otherwise it uses one refresh.
	 */
	public void refresh() {
		if (needsRefresh()) {
			for (int i = 0; i < 20 && needsRefresh(); i++) {
				TileLinker.shuffle(tiles, cells());
			}
		} else if (refreshNum > 0 && !gameOver) {
			TileLinker.shuffle(tiles, cells());
			refreshUsed();
		}
		selected = null;
		highlights.clear();
		invalidate();
	}

	/**
	 * Marks a code and its character that can be linked.
	 */
	public void showTip() {
		Point[] move = findMove();
		if (tipNum > 0 && !gameOver && move != null) {
			highlights.clear();
			highlights.add(move[0]);
			highlights.add(move[move.length - 1]);
			invalidate();
			tipUsed();
		}
	}

	/**
	 * A touch selects a card; touching the other card of its pair, when the two link, removes
	 * both, and the next drawing shows their link once.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || gameOver) {
			return true;
		}
		Point cell = tileAt((int) event.getX(), (int) event.getY());
		if (tiles[cell.x][cell.y].index == 0) {
			return true;
		}
		int[][] cells = cells();
		if (selected != null && cells[selected.x][selected.y] == -cells[cell.x][cell.y]) {
			Point[] link = TileLinker.findPath(cells, selected, cell);
			if (link != null) {
				tiles[selected.x][selected.y].index = 0;
				tiles[cell.x][cell.y].index = 0;
				selected = null;
				setHighlightPath(link);
				tickHandler.scheduleTick(300);
				return true;
			}
		}
		selected = cell;
		highlights.clear();
		highlights.add(cell);
		invalidate();
		return true;
	}

	private Point[] findMove() {
		return TileLinker.findMove(cells(), (a, b) -> a.intValue() == -b.intValue());
	}

	/**
	 * A card's kind is its pair's key for the code and the negative key for the character, so
	 * the two cards of a pair add up to 0.
	 */
	private int[][] cells() {
		int[][] cells = new int[tiles.length][tiles[0].length];
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[i].length; j++) {
				Card card = tiles[i][j];
				if (card.index > 0) {
					Bitmap[] pair = (Bitmap[]) bitmapCache.get(card.index);
					cells[i][j] = card.bitmap == pair[0] ? card.index : -card.index;
				}
			}
		}
		return cells;
	}

	private int countCards() {
		int count = 0;
		for (Card[] column : tiles) {
			for (Card card : column) {
				count += card.index > 0 ? 1 : 0;
			}
		}
		return count;
	}

	private void clearCards() {
		for (int i = 0; i < tiles.length; i++) {
			for (int j = 0; j < tiles[i].length; j++) {
				tiles[i][j] = new Card(this);
			}
		}
		selected = null;
		highlights.clear();
	}

	/**
	 * Puts each pair's code and character on two random cells inside the empty border.
	 */
	private void fillCards() {
		clearCards();
		List<Point> cells = TileLinker.innerCells(tiles.length, tiles[0].length);
		for (int key = 1; key <= bitmapCache.size() && 2 * key <= cells.size(); key++) {
			Bitmap[] pair = (Bitmap[]) bitmapCache.get(key);
			for (int side = 0; side < 2; side++) {
				Point p = cells.get(2 * (key - 1) + side);
				tiles[p.x][p.y].index = key;
				tiles[p.x][p.y].bitmap = pair[side];
			}
		}
	}
	/**
	 * Keys run from 1 to the pair count, so that 0 stays free to mean an empty cell. Each value
	 * holds {component, candidate} bitmaps. PairGenerator must be initialised first.
	 */
	private void loadTileBitmaps(){
		//clear previous cache
		bitmapCache.clear();
		Vector pairs = PairGenerator.getPairs();
		tileKinds = pairs.size();
		Integer cursorIdx = 1;
		for(Iterator pi = pairs.iterator(); pi.hasNext();) {
			PairItem item = (PairItem)pi.next();
			Bitmap[] pair = new Bitmap[2];
			pair[0] = renderTile(item.component);
			pair[1] = renderTile(item.candidate);
			bitmapCache.put(cursorIdx++, pair);
		}
	}
	/**
	 * Renders text at size 40 into a transparent square whose side is max(height, width). For
	 * example, text 30 wide and 45 tall gives a 45×45 bitmap drawn at x = 7.
	 */
	private Bitmap renderGlyph(String text) {
		Paint paint = new Paint();
		paint.setColor(0xffffffff);
		paint.setAntiAlias(true);
		paint.setTextSize(40);
		android.graphics.Paint.FontMetricsInt info = paint.getFontMetricsInt();
		int textHeight = info.bottom - info.top;
		int textWidth = (int)paint.measureText(text, 0, text.length());
		int sideSize = Math.max(textHeight, textWidth);
		Bitmap result = Bitmap.createBitmap(sideSize, sideSize, 
				android.graphics.Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawARGB(0, 0, 0, 0);
		int left = (sideSize - textWidth) / 2;
		int height = -info.top + 2;
		canvas.drawText(text, 0, text.length(), left, height, paint);
		return result;
	}
	private void computeTileSize() {
		DisplayMetrics dm = new DisplayMetrics();
		((Activity)this.getContext()).getWindowManager()
			.getDefaultDisplay().getMetrics(dm);
		//get the width of the screen, compute the size of every tile
		//to be displayed
		tileSize = dm.widthPixels / 10;
	}
	/**
	 * Text must be non-empty, because the final branch takes substring(0, 1). Text of five or more
	 * characters shows only its first four.
	 */
	public Bitmap renderTile(String text) {
		//create a new bitmap in size of tileSize*tileSize
		Bitmap tile = Bitmap.createBitmap(tileSize, tileSize, 
				android.graphics.Bitmap.Config.ARGB_8888);
		//create a canvas to draw on the bitmap
		Canvas canvas = new Canvas(tile);
		//set bounds for background drawable
		tileBackground.setBounds(0, 0, tileSize, tileSize);
		//draw background on the bitmap
		tileBackground.draw(canvas);
		//load the corresponding bitmaps for tile text
		int wordcount = text.length();
		if (wordcount == 1) {
			// With tileSize 108 the glyph fills (27, 20) to (81, 74), a 54-pixel square.
			Rect rect = new Rect(tileSize / 4, tileSize * 3 / 16, tileSize * 3 / 4,tileSize * 11 / 16);
			Bitmap one = renderGlyph(text);
			canvas.drawBitmap(one, null, rect, null);
		}
		else if (wordcount == 2) {
			// The two boxes overlap. With tileSize 108 they span x 13–67 and 40–94.
			Rect rect1 = new Rect(tileSize/8, tileSize  / 4, tileSize * 5 / 8,tileSize * 3 / 4);
			Rect rect2 = new Rect(tileSize * 3 / 8, tileSize / 4, tileSize * 7 / 8, tileSize * 3 / 4);
			Bitmap one = renderGlyph(text.substring(0, 1));
			canvas.drawBitmap(one, null, rect1, null);
			Bitmap two = renderGlyph(text.substring(1, 2));
			canvas.drawBitmap(two, null, rect2, null);
		}
		else if (wordcount == 3) {
			Rect rect1 = new Rect(tileSize * 2/ 12, tileSize * 1/3, tileSize * 6 / 12, tileSize * 2 / 3);
			Rect rect2 = new Rect(tileSize * 4 / 12, tileSize * 1/3, tileSize * 8 / 12, tileSize * 2 / 3);
			Rect rect3 = new Rect(tileSize * 6 / 12, tileSize / 3, tileSize * 10 / 12, tileSize * 2 / 3);
			Bitmap one = renderGlyph(text.substring(0, 1));
			canvas.drawBitmap(one, null, rect1, null);
			Bitmap two = renderGlyph(text.substring(1, 2));
			canvas.drawBitmap(two, null, rect2, null);
			Bitmap three = renderGlyph(text.substring(2, 3));
			canvas.drawBitmap(three, null, rect3, null);
		}
		else {
			Rect rect1 = new Rect(tileSize * 1/16, tileSize * 5/16, tileSize * 7 / 16, tileSize * 10 / 16);
			Rect rect2 = new Rect(tileSize * 4 / 16, tileSize * 5/16, tileSize * 10 / 16, tileSize * 10 / 16);
			Rect rect3 = new Rect(tileSize * 7 / 16, tileSize * 5/16, tileSize * 13 / 16, tileSize * 10 / 16);
			Rect rect4 = new Rect(tileSize * 10 / 16, tileSize * 5/16, tileSize, tileSize * 10 / 16);
			Bitmap one = renderGlyph(text.substring(0, 1));
			canvas.drawBitmap(one, null, rect1, null);
			Bitmap two = renderGlyph(text.substring(1, 2));
			canvas.drawBitmap(two, null, rect2, null);
			Bitmap three = renderGlyph(text.substring(2, 3));
			canvas.drawBitmap(three, null, rect3, null);
			Bitmap four = renderGlyph(text.substring(3, 4));
			canvas.drawBitmap(four, null, rect4, null);
		}
		//return the tile
		return tile;
	}
	/*
	 * compute the original point of a tile index
	 */
	public Point tileOrigin(int x, int y) {
		// With tileSize 108, tile (3, 2) starts at pixel (324, 216).
		return new Point(tileSize * x, tileSize * y);
	}
	/*
	 * set the highlight path for two tile points to be connected
	 */
	public void setHighlightPath(Point[] path) {
		// The path takes effect on the next onDraw, not when it is set.
		highlightPath = path;
		invalidate();
	}
	/*
	 * select a tile point from a cursor point
	 */
	public Point tileAt(int x, int y) {
		// Points past column 9 or row 11 map to (0, 0), the same result as a touch on the top-left
		// tile.
		int i = x / tileSize;
		int j = y / tileSize;
		return i < 10 && j < 12 ? 
				new Point(i, j) : new Point(0, 0);
	}
	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing consumes the path: its two end tiles are emptied, the enlarged list is cleared
		// and the path is dropped, so each path applies once.
		if (highlightPath != null && highlightPath.length >= 2) {
			Point cell = highlightPath[0];
			tiles[cell.x][cell.y].index = 0;
			cell = highlightPath[highlightPath.length - 1];
			tiles[cell.x][cell.y].index = 0;
			highlights.clear();
			highlightPath = null;
		}
		for(int i = 0; i < tiles.length; i++) {
			for(int j = 0; j < tiles[i].length; j++) {
				if (tiles[i][j].index > 0 &&
						tiles[i][j].bitmap != null) {
					Point origin = tileOrigin(i, j);
					canvas.drawBitmap(tiles[i][j].bitmap, origin.x, origin.y, null);
				}
			}
		}
		//draw the listed tiles enlarged by 5 pixels on each side
		for(Iterator i = highlights.iterator(); i.hasNext();) {
			Point cell = (Point)i.next();
			Point origin = tileOrigin(cell.x, cell.y);
			if(tiles[cell.x][cell.y].index >= 1 && tiles[cell.x][cell.y].bitmap != 
					null) {
				canvas.drawBitmap(tiles[cell.x][cell.y].bitmap, null,
						new Rect(origin.x - 5, origin.y - 5, origin.x + tileSize + 5, origin.y + tileSize + 5),null);
			}
		}
	}
}
