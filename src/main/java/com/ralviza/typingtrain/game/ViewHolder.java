/*
 * Caches a gameitem row's icon and caption views so TrainTypeAdapter looks them up once per
 * inflated row.
 */
package com.ralviza.typingtrain.game;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralviza.typingtrain.R;

class ViewHolder {
	ImageView icon;
	TextView label;
	public ViewHolder(View base) {
		this.icon = (ImageView) base.findViewById(R.id.gitem_icon);
		this.label = (TextView) base.findViewById(R.id.gitem_caption);
	}

}
