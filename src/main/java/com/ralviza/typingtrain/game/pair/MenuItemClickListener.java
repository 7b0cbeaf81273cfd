/*
 * Item-click listener for the training menu list that maps the clicked position to a TrainItem
 * through the list's adapter and starts training with it.
 */
package com.ralviza.typingtrain.game.pair;

import android.view.View;
import android.widget.AdapterView;

import com.ralviza.typingtrain.game.TrainItem;
import com.ralviza.typingtrain.game.TrainTypeAdapter;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

	final JmPairMenu menu;
	
	MenuItemClickListener(JmPairMenu menu) {
		this.menu = menu;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		//获取选择项去执行操作
		 TrainItem trainItem = ((TrainTypeAdapter)parent.getAdapter()).getItemAt(position);
		 menu.startTraining(trainItem);
	}

}
