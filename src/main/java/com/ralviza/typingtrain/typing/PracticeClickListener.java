/*
 * Routes clicks on the practice screen by view id. Both user-chapter views open the user chapter
 * screen, and the choose-file area and start button open the chapter chooser. The chooser layout
 * reloads the saved record instead. Other ids do nothing.
 */
package com.ralviza.typingtrain.typing;

import android.view.View;

import com.ralviza.typingtrain.R;

/**
 * 打字练习页面点击事件监听器
 */
class PracticeClickListener implements View.OnClickListener{

	final PracticeActivity activity;
	
	PracticeClickListener(PracticeActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.usr_chapter_button:
		case R.id.usr_chapter_layout:
			activity.startUsrChapterActivity();
			break;
		case R.id.choose_file:
		case R.id.start_train_action:
			activity.startChapterChooserActivity();
			break;
		case R.id.chap_chooser_layout:
			activity.reloadRecord();
			break;
		}
	}

}
