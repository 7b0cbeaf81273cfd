/*
 * Confirm button handler for the user chapter screen; it always finishes the screen and returns
 * RESULT_OK only when a chapter was loaded.
 */
package com.ralviza.typingtrain.typing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class UsrChapterConfirmListener implements View.OnClickListener {

	UsrChapterConfirmListener(UsrChapter usrChapter) {
		chapter = usrChapter;
	}

	public void onClick(View v) {
		if (chapter.chapterLoaded) {
			// The edited text travels back through this static field, not through the result
			// intent, which carries no extras.
			UsrChapter.chapterText = chapter.chapterEdit.getText().toString();
			Intent i = new Intent();
			chapter.setResult(Activity.RESULT_OK, i);
		} else {
			chapter.setResult(Activity.RESULT_CANCELED);
		}
		chapter.finish();
	}

	final UsrChapter chapter;
}

// vim: ts=4:ai:
