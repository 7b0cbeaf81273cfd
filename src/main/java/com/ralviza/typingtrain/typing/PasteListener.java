/*
 * Click handler that asks UsrChapter to load its text from the clipboard.
 */
package com.ralviza.typingtrain.typing;

import android.view.View;

/**
 * 从剪贴板中加载文字按钮被点击时调用该方法
 */
class PasteListener implements View.OnClickListener {

	final UsrChapter chapter;
	
	PasteListener(UsrChapter chapter){
		this.chapter = chapter;
	}
	
	@Override
	public void onClick(View v) {
		chapter.pasteFromClipboard();
	}

}
