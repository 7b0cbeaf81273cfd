/*
 * Click listener that flips the menu's sound toggle each time its view is clicked.
 */
package com.ralviza.typingtrain.game.pair;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
	final JmPairMenu menu;

	MenuToggleListener(JmPairMenu menu) {
		this.menu = menu;
	}

	@Override
	public void onClick(View v) {
		menu.soundToggle.toggle();
	}

}
