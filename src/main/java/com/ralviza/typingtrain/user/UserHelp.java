/*
 * Help screen that lists six labelled items. All items share one click listener, which opens a
 * help page, the version screen or an update check.
 */
package com.ralviza.typingtrain.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.uielement.BtnItem;

public class UserHelp extends BaseActivity {
	private final String helpTitle="使用帮助";
	private Context context = null;
	/**
	 * Built during construction with this activity. The listener only stores the reference, so
	 * creating it before onCreate is harmless.
	 */
	View.OnClickListener itemClickListener = new UserHelpClickListener(this);
	/**
	 * Must run after setContentView, since findViewById returns null without the layout and the
	 * first setter call would then throw.
	 */
	private void initItems(){
		BtnItem item1 = (BtnItem) findViewById(R.id.help_item_wb);
		item1.setTextViewText("怎么进行五笔练习");
		item1.setOnClickListener(itemClickListener);
		BtnItem item2 = (BtnItem) findViewById(R.id.help_item_py);
		item2.setTextViewText("怎么进行拼音练习");
		item2.setOnClickListener(itemClickListener);
		BtnItem item3 = (BtnItem) findViewById(R.id.help_item_en);
		item3.setTextViewText("怎么进行英语练习");
		item3.setOnClickListener(itemClickListener);
		BtnItem item4 = (BtnItem) findViewById(R.id.help_item_usr);
		item4.setTextViewText("怎么自定义文章");
		item4.setOnClickListener(itemClickListener);
		BtnItem item5 = (BtnItem) findViewById(R.id.help_item_version);
		item5.setTextViewText("当前版本");
		item5.setOnClickListener(itemClickListener);
		BtnItem item6 = (BtnItem) findViewById(R.id.help_item_updateversion);
		item6.setTextViewText("最新版本");
		item6.setOnClickListener(itemClickListener);
	}
	/**
	 * Registers a new result callback bound to this activity, then makes two calls with false, and
	 * finally passes this activity to start the check. The callback is registered first so it is
	 * in place before the check is started.
	 */
	final void checkUpdate(){
		com.umeng.update.c.a(new UmengUpdateCallback(this,this));
		com.umeng.update.c.a(false);
		com.umeng.update.c.b(false);
		com.umeng.update.c.a(this);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before the title bar and items are set up, because both look up views
		// in it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_help);
		context = this;
		initTitleBar();
		setTitleText(helpTitle);
		initItems();
	}
}
