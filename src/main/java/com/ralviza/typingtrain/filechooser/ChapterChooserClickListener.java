/*
 * Dispatches ChapterChooser's two buttons by view id: the system-chapter button opens SysChapter,
 * and confirm stores the local asset chapter before finishing with RESULT_OK; other ids are
 * ignored.
 */
package com.ralviza.typingtrain.filechooser;

import android.view.View;

import com.ralviza.typingtrain.R;

/**
 * 章节按钮的侦听器
 */
class ChapterChooserClickListener implements View.OnClickListener {  
	final ChapterChooser owner;

	public ChapterChooserClickListener(ChapterChooser chooser) {
		owner = chooser;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sys_chapter_button:
			owner.openSysChapter();
			break;
		case R.id.confirm_button:
			owner.chooseLocalChapter();
			owner.finishWithResult();
			break;
		}
	}
}
