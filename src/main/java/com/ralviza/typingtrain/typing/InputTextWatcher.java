/*
 * Forwards each finished edit of the practice input field to PracticeActivity.onTextChanged as a
 * plain String. Only afterTextChanged acts, and the two earlier callbacks are left empty.
 */
package com.ralviza.typingtrain.typing;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入框文字变化监听器：把编辑后的文字交给练习页面
 */
class InputTextWatcher implements TextWatcher {
	final PracticeActivity activity;

	InputTextWatcher(PracticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.onTextChanged(s.toString());
	}
}
