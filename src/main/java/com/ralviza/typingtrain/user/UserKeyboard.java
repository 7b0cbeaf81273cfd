/*
 * Activity that shows the keyboard introduction layout under a title bar with a fixed title.
 */
package com.ralviza.typingtrain.user;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class UserKeyboard extends BaseActivity {
	private final String title="键盘介绍";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_keyborad);
		initTitleBar();
		setTitleText(title);
	}


}
