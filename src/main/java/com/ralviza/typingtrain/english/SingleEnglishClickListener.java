/*
 * Forwards every click on its view to the owning SingleEnglish activity, which responds by showing
 * the new-words confirmation dialog.
 */
package com.ralviza.typingtrain.english;

import android.view.View;

class SingleEnglishClickListener implements View.OnClickListener {
	final SingleEnglish owner;
	
	SingleEnglishClickListener(SingleEnglish activity){
		owner = activity;
	}
	
	@Override
	public void onClick(View v) {
		owner.startUsrChapterActivity();
	}
}
