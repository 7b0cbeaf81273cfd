/*
 * Plain info screen that inflates its layout and sets the title bar text, with no other behaviour.
 */
package com.ralviza.typingtrain.user;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class ImeDownByQQ extends BaseActivity {
	
	private final String titleText = "通过QQ下载";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.ime_down_byqq);
		
		initTitleBar();
		setTitleText(titleText);
		
	}

	
}
