/*
 * Click handler that flips the state of the menu's soundToggle on every click.
 */
package com.ralviza.typingtrain.game.llk;

import android.view.View;

class MenuToggleListener implements View.OnClickListener {
	@Override
	public void onClick(View view) {
		this.menu.soundToggle.toggle();
	}

	final Wbllk_Menu menu;

	MenuToggleListener(Wbllk_Menu menu) {
		this.menu = menu;
	}
}
