/*
 * Closes the SysChapter screen with RESULT_CANCELED, so a caller that checks for RESULT_OK does
 * nothing.
 */
package com.ralviza.typingtrain.typing;

import android.app.Activity;
import android.view.View;

/**
 * 取消按钮被点击时调用该方法
 */
class SysChapterCancelListener implements View.OnClickListener {

	final SysChapter chapter;
	
	SysChapterCancelListener(SysChapter chapter){
		this.chapter = chapter;
	}
	
	@Override
	public void onClick(View view) {
		chapter.setResult(Activity.RESULT_CANCELED);
		chapter.finish();
	}

}
