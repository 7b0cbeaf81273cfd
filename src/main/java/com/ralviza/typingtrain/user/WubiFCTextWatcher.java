/*
 * Hands the full text of WubiFC's lookup field to onInputChanged after every edit, so each
 * keystroke, deletion or paste triggers one refresh of the results.
 */
package com.ralviza.typingtrain.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Each edit of the lookup field refreshes WubiFC's results.
 */
class WubiFCTextWatcher implements TextWatcher {
	final WubiFC wubiFc;

	WubiFCTextWatcher(WubiFC fc) {
		wubiFc = fc;
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
		wubiFc.onInputChanged(s.toString());
	}
}
