/*
 * Panel listing a character's radicals: bind sets a quoted title from the CharInfo text and
 * rebuilds the image row with one fixed-size image view per bitmap in its images list. The title
 * view and the image container are looked up once after radical_view is inflated, and bind relies
 * on both.
 */
package com.ralviza.typingtrain.uielement;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CharInfo;

import java.util.ArrayList;
import java.util.Iterator;

public class RadicalView extends LinearLayout {

	private TextView titleView = null;
	private LinearLayout imagesLayout = null;
	private Context context = null;

	public RadicalView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.radical_view, this, true);

		bindViews();
		this.context = context;

	}

	private void bindViews() {
		titleView = (TextView) findViewById(R.id.radicalTitle);
		imagesLayout = (LinearLayout) findViewById(R.id.radicalImages);
	}

	// 设置字根标题
	private void setRadicalTitle(String radicalText) {
		String radicalTitle = String.format("“%s”字根：", radicalText);
		titleView.setText(radicalTitle);
	}

	// 逐个显示字根图形
	private void showBitmaps(ArrayList radicals) {
		// Old images are removed first, so rebinding does not add rows to earlier ones; a null
		// list leaves the container empty.
		imagesLayout.removeAllViews();
		if (radicals == null)
			return;

		Iterator i = radicals.iterator();
		while (i.hasNext()) {
			// The list is raw, so each element is cast to Bitmap, and an element of another type
			// throws ClassCastException.
			Bitmap bm = (Bitmap) i.next();
			ImageView iv = newImageView();
			iv.setImageBitmap(bm);

			// 将该图形添加到字根布局中
			imagesLayout.addView(iv);
		}
	}

	// 创建字根图形的视图
	private ImageView newImageView() {
		ImageView iv = new ImageView(context);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 10, 0, 0);
		// The fixed 40 by 40 size, in pixels, overrides the WRAP_CONTENT values passed to the
		// constructor.
		layoutParams.height = 40;
		layoutParams.width = 40;
		iv.setLayoutParams(layoutParams);
		return iv;
	}

	// 显示汉字的字根标题和字根图形
	public void bind(CharInfo info) {
		setRadicalTitle(info.text);
		showBitmaps(info.images);
	}

}
