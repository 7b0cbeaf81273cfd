/*
 * Starts a game on the Wbllk_Menu for the tapped list entry, taking the TrainItem at that position
 * from the list's adapter, which must be a TrainTypeAdapter or the cast fails.
 */
package com.ralviza.typingtrain.game.llk;

import android.view.View;
import android.widget.AdapterView;

import com.ralviza.typingtrain.game.TrainItem;
import com.ralviza.typingtrain.game.TrainTypeAdapter;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		TrainItem entry = ((TrainTypeAdapter) parent.getAdapter())
				.getItemAt(position);
		this.menu.startGame(entry);
	}

	final Wbllk_Menu menu;

	MenuItemClickListener(Wbllk_Menu menu) {
		this.menu = menu;
	}
}
