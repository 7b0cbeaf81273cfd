/*
 * Screen that recommends one input method to download. The launching intent chooses which one, and
 * that choice sets both a tip text and a download address. A click listener is attached to the
 * confirm button, and openBrowser opens the chosen address with a view intent.
 */
package com.ralviza.typingtrain.user;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;

public class ImeDown extends BaseActivity {

	private final String titleText = "输入法下载";
	private final String sogouName = "sogou";
	private final String baiduName = "baidu";
	private final String qqName = "qq";
	private final String baiduUrl = "http://srf.baidu.com/?c=download&e=android&from=1000e";
	private final String sogouUrl = "http://shouji.sogou.com/?r=pinyin";
	private final String qqUrl = "http://shurufa.qq.com/";
	private String tipText = "";
	private String downloadUrl = "";
	private TextView tipView;
	private Button downloadButton;

	private Context context;

	// 显示提示消息
	private void showTip() {
		tipView = (TextView) findViewById(R.id.imeDownTips);

		// Although the key is named down_url, the extra holds a name: baidu and sogou pick their
		// own tip and address, and any other value, including a missing extra, falls back to the
		// third tip and address.
		String imeName = getIntent().getStringExtra("down_url");
		if (baiduName.equals(imeName)) {
			tipText = getString(R.string.ime_down_tip1);
			downloadUrl = baiduUrl;
		} else if (sogouName.equals(imeName)) {
			tipText = getString(R.string.ime_down_tip2);
			downloadUrl = sogouUrl;
		} else {
			tipText = getString(R.string.ime_down_tip3);
			downloadUrl = qqUrl;
		}

		tipView.setText(tipText);
	}

	private void setupDownloadButton() {
		downloadButton = (Button) findViewById(R.id.imeDownConfirm);
		downloadButton.setOnClickListener(new ImeDownClickListener(this));
	}

	final void openBrowser() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl));
		// Targets the stock browser activity explicitly; where that component is not installed,
		// any app that views the link opens it.
		intent.setClassName("com.android.browser",
				"com.android.browser.BrowserActivity");
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent.setComponent(null);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ime_down);

		initTitleBar();
		setTitleText(titleText);
		// showTip runs before the button is wired, so downloadUrl is already chosen before any
		// click can use it.
		showTip();
		setupDownloadButton();
		context = this;
	}
}
