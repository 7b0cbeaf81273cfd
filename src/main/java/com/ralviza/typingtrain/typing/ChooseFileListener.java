/*
 * Handles the choose-file button in UsrChapter. When external storage is mounted, it launches the
 * chapter's chooser intent with request code 1. Otherwise it shows a toast saying the storage card
 * is unavailable.
 */
package com.ralviza.typingtrain.typing;

import android.os.Environment;
import android.view.View;

import com.ralviza.typingtrain.R;

/**
 * 选择文件按钮被点击时调用该方法
 */
class ChooseFileListener implements View.OnClickListener {

	final UsrChapter chapter;
	
	ChooseFileListener(UsrChapter chapter){
		this.chapter = chapter;
	}
	
	@Override
	public void onClick(View view) {
		if(Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)){
            chapter.startActivityForResult(chapter.chooserIntent, 1);
        }else{
        	chapter.showToast(chapter.getText(R.string.sdcard_is_not_avaliable_message));
        }
	}

}
