/*
 * Caches the row, icon and label views of one file_item cell so that ChapterAdapter can repaint a
 * recycled cell without looking them up again; the row is kept for the selection background.
 */
package com.ralviza.typingtrain.filechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralviza.typingtrain.R;

class ChapterViewHolder {
	RelativeLayout row;
	ImageView icon;
	TextView label;
	
	public ChapterViewHolder(View layout) {
		row = (RelativeLayout)layout.findViewById(R.id.item_row);
		icon = (ImageView)layout.findViewById(R.id.item_icon);
		label = (TextView)layout.findViewById(R.id.item_label);
	}
}
