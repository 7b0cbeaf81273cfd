package com.ralviza.typingtrain;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * One tab page of the main screen: its layout, inflated with the host Activity, whose buttons
 * each open one screen.
 */
class MainPage {
	final Activity activity;
	final View view;

	MainPage(Activity activity, int layout) {
		this.activity = activity;
		this.view = activity.getLayoutInflater().inflate(layout, null);
	}

	void bindButtons(View.OnClickListener listener, int... ids) {
		for (int id : ids) {
			view.findViewById(id).setOnClickListener(listener);
		}
	}

	void open(Class<?> screen) {
		activity.startActivity(new Intent(activity, screen));
	}
}
