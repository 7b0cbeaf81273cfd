/*
 * Panel showing a character's name and code picture: it inflates code_view into itself, caches the
 * name text view and the image view, and bind fills both from a CharInfo's text and preview
 * bitmap.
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

public class CodeView extends LinearLayout {

	private TextView nameView = null;
	private ImageView imageView = null;
	private Context context = null;

	public CodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.code_view, this, true);
		
		// bindViews has to run after inflation, because the views it looks up exist only once
		// code_view is inflated.
		bindViews();
		this.context = context;
		
	}

	private void bindViews() {
		nameView = (TextView) findViewById(R.id.codeName);
		imageView = (ImageView) findViewById(R.id.codeImage);		
	}

	// 设置图形
	private void setImage(Bitmap picture) {
		imageView.setImageBitmap(picture);

	}
	
	private void setName(String nameText) {
		// A full-width colon is appended to the name, so 'A' shows as 'A：'.
		String nameTitle = String.format("%s：", nameText);
		nameView.setText(nameTitle);

	}
	
	
	// 显示汉字的名称和图形
	public void bind(CharInfo info) {
		setName(info.text);
		setImage(info.preview);
	}

}
