package com.ralviza.typingtrain.game;

/**
 * One grid entry of a menu: its title, icon and caption colour.
 */
public class TrainItem {
	private String title;
	private int iconRes;
	private int textColor;

	public TrainItem(String title, int iconRes, int textColor) {
		this.title = title;
		this.iconRes = iconRes;
		this.textColor = textColor;
	}

	public String getTitle() {
		return title;
	}

	public int getIconRes() {
		return iconRes;
	}

	public int getTextColor() {
		return textColor;
	}
}
