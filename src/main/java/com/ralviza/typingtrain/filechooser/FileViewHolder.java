/*
 * Caches the icon and label views of one file_item cell so that FileAdapter can repaint a recycled
 * cell without looking them up again.
 */
package com.ralviza.typingtrain.filechooser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviza.typingtrain.R;

class FileViewHolder {
	ImageView icon;
	TextView label; 
	
	public FileViewHolder(View layout) {
		icon = (ImageView)layout.findViewById(R.id.item_icon);
		label = (TextView)layout.findViewById(R.id.item_label);
	}
}
