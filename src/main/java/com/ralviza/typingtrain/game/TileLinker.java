package com.ralviza.typingtrain.game;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BiPredicate;

/**
 * Rules shared by the two link games. A board is read as cells[x][y], 0 for an empty cell and a
 * tile's kind otherwise. Two tiles link through a path of at most two turns over empty cells.
 */
public class TileLinker {
	/**
	 * The corners of the link from a to b, ends included, or null when there is none.
	 */
	public static Point[] findPath(int[][] cells, Point a, Point b) {
		if (a.equals(b)) {
			return null;
		}
		if (isClear(cells, a, b)) {
			return new Point[] {a, b};
		}
		Point[] oneTurn = findOneTurn(cells, a, b);
		if (oneTurn != null) {
			return oneTurn;
		}
		int[][] directions = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
		for (int[] d : directions) {
			for (Point c = new Point(a.x + d[0], a.y + d[1]); isInside(cells, c) && cells[c.x][c.y] == 0;
					c = new Point(c.x + d[0], c.y + d[1])) {
				Point[] rest = findOneTurn(cells, c, b);
				if (rest != null) {
					return new Point[] {a, c, rest[1], b};
				}
			}
		}
		return null;
	}

	/**
	 * The first pair of tiles whose kinds match and that link, as its path, or null when no move
	 * is left.
	 */
	public static Point[] findMove(int[][] cells, BiPredicate<Integer, Integer> matches) {
		List<Point> filled = listFilled(cells);
		for (int i = 0; i < filled.size(); i++) {
			for (int j = i + 1; j < filled.size(); j++) {
				Point a = filled.get(i);
				Point b = filled.get(j);
				if (matches.test(cells[a.x][a.y], cells[b.x][b.y])) {
					Point[] path = findPath(cells, a, b);
					if (path != null) {
						return path;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Moves the tiles that are left to random places among the cells they hold.
	 */
	public static <T> void shuffle(T[][] tiles, int[][] cells) {
		List<Point> filled = listFilled(cells);
		List<T> moved = new ArrayList<T>();
		for (Point p : filled) {
			moved.add(tiles[p.x][p.y]);
		}
		Collections.shuffle(moved);
		for (int i = 0; i < filled.size(); i++) {
			tiles[filled.get(i).x][filled.get(i).y] = moved.get(i);
		}
	}

	/**
	 * The cells inside the empty border ring, in random order: the places a new board fills.
	 */
	public static List<Point> innerCells(int columns, int rows) {
		List<Point> inner = new ArrayList<Point>();
		for (int x = 1; x < columns - 1; x++) {
			for (int y = 1; y < rows - 1; y++) {
				inner.add(new Point(x, y));
			}
		}
		Collections.shuffle(inner);
		return inner;
	}

	private static List<Point> listFilled(int[][] cells) {
		List<Point> list = new ArrayList<Point>();
		for (int x = 0; x < cells.length; x++) {
			for (int y = 0; y < cells[x].length; y++) {
				if (cells[x][y] != 0) {
					list.add(new Point(x, y));
				}
			}
		}
		return list;
	}

	private static Point[] findOneTurn(int[][] cells, Point a, Point b) {
		Point[] corners = {new Point(a.x, b.y), new Point(b.x, a.y)};
		for (Point c : corners) {
			if (cells[c.x][c.y] == 0 && isClear(cells, a, c) && isClear(cells, c, b)) {
				return new Point[] {a, c, b};
			}
		}
		return null;
	}

	/**
	 * a and b share a row or a column and every cell between them is empty.
	 */
	private static boolean isClear(int[][] cells, Point a, Point b) {
		if (a.x != b.x && a.y != b.y) {
			return false;
		}
		int dx = Integer.signum(b.x - a.x);
		int dy = Integer.signum(b.y - a.y);
		for (int x = a.x + dx, y = a.y + dy; x != b.x || y != b.y; x += dx, y += dy) {
			if (cells[x][y] != 0) {
				return false;
			}
		}
		return true;
	}

	private static boolean isInside(int[][] cells, Point p) {
		return p.x >= 0 && p.y >= 0 && p.x < cells.length && p.y < cells[0].length;
	}
}
