/*
 * Search-button handler that refreshes the reverse-lookup results on every click.
 */
package com.ralviza.typingtrain.user;

import android.view.View;

class WubiFCClickListener implements View.OnClickListener {
  final WubiFC wubiFc;
  WubiFCClickListener(WubiFC fc){
  	wubiFc = fc;
  }
	public void onClick(View view) {
	  wubiFc.refreshResults();
	}
}
