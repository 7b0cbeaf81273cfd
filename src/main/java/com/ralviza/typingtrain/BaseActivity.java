package com.ralviza.typingtrain;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralviza.typingtrain.ad.AppForegroundChecker;

/**
 * Base of the app's screens: binds the title bar layout title_back, shows the loading indicator
 * while a practice text loads, and brings the splash back after a long absence.
 */
public class BaseActivity extends Activity {
	private TextView titleBarText;
	private ProgressBar refreshBar;

	/**
	 * The layout must be set first, because the title bar views are looked up in it.
	 */
	public void initTitleBar() {
		findViewById(R.id.back).setOnClickListener(new ActionClickListener(this));
		titleBarText = (TextView) findViewById(R.id.title_text);
		refreshBar = (ProgressBar) findViewById(R.id.refreshBar);
	}

	public void setTitleText(String title) {
		titleBarText.setText(title);
	}

	public void onPracticeLoading() {
		refreshBar.setVisibility(View.VISIBLE);
	}

	public void onPracticeLoaded() {
		refreshBar.setVisibility(View.GONE);
	}

	/**
	 * Called on every pause; screens that keep progress override it.
	 */
	public void saveOnPause() {
	}

	@Override
	protected void onPause() {
		super.onPause();
		saveOnPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		AppForegroundChecker.getInstance().showSplashIfNeeded(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		AppForegroundChecker.getInstance().updateForegroundState(this);
	}
}
