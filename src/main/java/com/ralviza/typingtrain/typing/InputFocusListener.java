/*
 * Forces the soft keyboard open for the practice input box each time the box gains focus, and only
 * logs when focus is lost. PracticeActivity installs it in setupFocus, and the delayed focus
 * request later brings the keyboard up.
 */
package com.ralviza.typingtrain.typing;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 输入框焦点监听器
 */
class InputFocusListener implements View.OnFocusChangeListener {

	final PracticeActivity activity;

	InputFocusListener(PracticeActivity activity){
		this.activity = activity;
	}

	//自动弹软键盘
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			InputMethodManager imm = (InputMethodManager) activity.inputEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(activity.inputEdit, InputMethodManager.SHOW_FORCED);
		} else {
			Log.d("focus", "失去焦点");
		}
	}
}
