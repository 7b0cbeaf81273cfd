/*
 * Image button that paints a caption over its image: on each draw it centers the stored text
 * horizontally and puts its baseline 8 px below the vertical middle, using the stored color and
 * size.
 */
package com.ralviza.typingtrain.uielement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class ImageTextButton extends ImageButton {
	private String text = "";
	private int color = 0;
	private float textSize = 30;

	public ImageTextButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		Paint paint = new Paint();
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setColor(color);
		paint.setTextSize(textSize);

		int x = getWidth() / 2;
		int y = getHeight() / 2;

		canvas.drawText(text, x, y + 8, paint);
	}

	/**
	 * The setters only store values, so a caller must invalidate the view before a change shows,
	 * as NewUser.highlightTab does.
	 */
	public void setColor(int color) {
		this.color = color;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTextSize(float size) {
		this.textSize = size;
	}
}
