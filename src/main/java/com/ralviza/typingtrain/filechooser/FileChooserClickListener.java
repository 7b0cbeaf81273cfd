/*
 * Dispatches FileChooserActivity's buttons by view id: back climbs one folder and closes the
 * chooser at the root, and cancel finishes with RESULT_CANCELED at any depth; other ids do
 * nothing.
 */
package com.ralviza.typingtrain.filechooser;

import android.app.Activity;
import android.view.View;

import com.ralviza.typingtrain.R;

/**
 * 文件选择器主窗口按钮的侦听器
 */
class FileChooserClickListener implements View.OnClickListener {  
	final FileChooserActivity owner;
	
	public FileChooserClickListener(FileChooserActivity chooser) {
			owner = chooser;
		}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_button:				
			owner.goUp();
			break;
		case R.id.cancel_button:
			owner.setResult(Activity.RESULT_CANCELED);
			owner.finish();
			break;
		default:
			break;
		}
	}
}
