/*
 * Menu screen with five input-method rows: bindItems labels each BtnItem in the layout and gives
 * all five the same ImeDownListClickListener instance.
 */
package com.ralviza.typingtrain.user;

import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.uielement.BtnItem;

public class ImeDownList extends BaseActivity {

	private final String titleText = "输入法下载推荐";
	/**
	 * This listener is created during field initialization, before onCreate, and is shared by
	 * every row.
	 */
	View.OnClickListener itemClickListener = new ImeDownListClickListener(this);

	private void bindItems() {
		BtnItem b = (BtnItem) findViewById(R.id.downlist_btn_settings);
		
		b.setTextViewText("输入法设置");
		b.setOnClickListener(itemClickListener);

		b = (BtnItem) findViewById(R.id.downlist_btn_baidu);
		b.setTextViewText("百度输入法");
		b.setOnClickListener(itemClickListener);

		b = (BtnItem) findViewById(R.id.downlist_btn_sogou);
		b.setTextViewText("搜狗输入法");
		b.setOnClickListener(itemClickListener);

		b= (BtnItem) findViewById(R.id.downlist_btn_qq);
		b.setTextViewText("QQ输入法");
		b.setOnClickListener(itemClickListener);

		b = (BtnItem) findViewById(R.id.downlist_btn_qq_cloud);
		b.setTextViewText("通过QQ下载输入法");
		b.setOnClickListener(itemClickListener);
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ime_down_list);

		initTitleBar();

		setTitleText(titleText);

		// The rows are bound after setContentView, because findViewById can return them only from
		// the inflated layout.
		bindItems();
	}

}
