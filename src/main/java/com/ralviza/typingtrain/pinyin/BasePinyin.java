/*
 * Pinyin theory screen that shows a static layout, sets up the inherited title bar and puts its
 * fixed title in it.
 */
package com.ralviza.typingtrain.pinyin;

import android.os.Bundle;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

// 拼音基础理论页面
public class BasePinyin extends BaseActivity {

	// 标题
	private final String title = "拼音基础理论";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_pinyin_base);
		
		// 初始化父类
		initTitleBar();

		// 设置标题
		setTitleText(title);
	}
}
