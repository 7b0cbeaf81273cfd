/*
 * Click handler that calls openBrowser on the bound ImeDown screen for every click, whichever view
 * fired.
 */
package com.ralviza.typingtrain.user;

import android.view.View;

class ImeDownClickListener implements View.OnClickListener {
  final ImeDown down;
	ImeDownClickListener  (ImeDown imeDown){
		down = imeDown;
	}

  public void onClick(View view) {
    down.openBrowser();
  }
}
