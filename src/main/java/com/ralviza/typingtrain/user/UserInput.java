/*
 * Activity that shows the input-method settings layout under a title bar with a fixed title.
 */
package com.ralviza.typingtrain.user;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class UserInput extends BaseActivity {
	private final String title="输入法设置";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_ime);
		
		initTitleBar();
		setTitleText(title);
	}


}
