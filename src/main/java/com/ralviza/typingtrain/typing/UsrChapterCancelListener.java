/*
 * Cancel button handler for the user chapter screen: it reports RESULT_CANCELED to the caller and
 * closes the screen.
 */
package com.ralviza.typingtrain.typing;

import android.app.Activity;
import android.view.View;

class UsrChapterCancelListener implements View.OnClickListener {

	UsrChapterCancelListener(UsrChapter usrChapter) {
		chapter = usrChapter;
	}

	public void onClick(View v) {
		chapter.setResult(Activity.RESULT_CANCELED);
		chapter.finish();
	}

	final UsrChapter chapter;
}

// vim: ts=4:ai:
