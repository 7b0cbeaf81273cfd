/*
 * About screen that shows the app name in the title bar and a version line built from
 * CodeLookup.getVersionName. The layout is set first because showVersion finds its text view by
 * id, and that lookup works only after setContentView.
 */
package com.ralviza.typingtrain.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;

public class AppVersion extends BaseActivity {
	private final String appName = "疯狂打字通";
	private Context host = null;
	View.OnClickListener primaryClickListener = new AppVersionClickListener(this);
	View.OnClickListener secondaryClickListener = new AppVersionNoOpClickListener(this);

	private void showVersion() {
		TextView tv = (TextView) findViewById(R.id.appVersion_version);

		tv.setText(String.format("当前版本%s", CodeLookup.getVersionName(this)));
	}

	final void setupDefault() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_version);
		host = this;

		// 标题
		initTitleBar();
		setTitleText(appName);

		// 版本
		showVersion();
	}
}
