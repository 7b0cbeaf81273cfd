/*
 * Copies the edited text into the static SysChapter.chapterText, then finishes with RESULT_OK. The
 * text travels only through that static field, because the returned intent carries no extras.
 */
package com.ralviza.typingtrain.typing;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 确定按钮被点击时调用该方法
 */
class SysChapterConfirmListener implements View.OnClickListener {

	final SysChapter chapter;
	
	SysChapterConfirmListener(SysChapter chapter){
		this.chapter = chapter;
	}
	
	@Override
	public void onClick(View view) {
		SysChapter.chapterText = chapter.chapterEdit.getText().toString();
		Intent intent = new Intent();
		chapter.setResult(Activity.RESULT_OK, intent);
		chapter.finish();
	}

}
