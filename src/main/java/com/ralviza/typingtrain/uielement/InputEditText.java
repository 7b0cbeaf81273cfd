/*
 * Edit text that draws a row of character cells over its normal content. Cells run left to right
 * on one line; each gets a white background box and is drawn red when flagged and black otherwise.
 */
package com.ralviza.typingtrain.uielement;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Iterator;

public class InputEditText extends EditText {
	private ArrayList chars = null;

	/**
	 * Baseline for the overlay is the font height (descent minus ascent) less 4 px; for example,
	 * ascent -28 and descent 8 give 36 - 4 = 32.
	 */
	public static int computeLineHeight(TextPaint paint) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		float height = fm.descent - fm.ascent;
		float space = 4;
		return (int) (height - space);
	}

	public InputEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setChars(ArrayList chars) {
		this.chars = chars;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (chars == null)
			return;

		TextPaint paint = getPaint();
		int pos = 0;
		int y = computeLineHeight(paint);
		int height = getHeight();
		Iterator i = chars.iterator();
		while (i.hasNext()) {
			CharCell cc = (CharCell) i.next();
			String s = String.format("%c", cc.ch);
			float w = paint.measureText(s);
			// BG
			paint.setColor(0xFFFFFFFF);
			// The background box stops 2 px short of the glyph width, which leaves a gap between
			// cells.
			canvas.drawRect(pos, 0, pos + w - 2, height, paint);
			// FG
			if (cc.flagged)
				paint.setColor(0xFFFF0000);
			else
				paint.setColor(0xFF000000);
			canvas.drawText(s, pos, y, paint);
			// The x position is truncated to int after each cell, so fractional widths are dropped
			// as the cells add up.
			pos = (int) (pos + w);
		}
	}
}
