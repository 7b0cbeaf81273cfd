/*
 * Row widget that inflates the btn_item layout into itself and exposes only a setter for its text
 * label.
 */
package com.ralviza.typingtrain.uielement;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralviza.typingtrain.R;

public class BtnItem extends LinearLayout {
	
	private TextView label;

	public BtnItem(Context context, AttributeSet attrs) {
		super(context, attrs);

		LayoutInflater inflater = LayoutInflater.from(context);
		// Passing this with attach set to true makes the inflated views children of the row, so
		// the findViewById below can reach the label.
		inflater.inflate(R.layout.btn_item, this, true);
		
		label = (TextView) findViewById(R.id.text_label);
		
	}
	
	public void setTextViewText(String str){
		label.setText(str);
	}
	

}
