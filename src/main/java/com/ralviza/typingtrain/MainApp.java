package com.ralviza.typingtrain;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioGroup;
import android.widget.ViewAnimator;

import com.ralviza.typingtrain.codec.CodeLookup;

/**
 * The launcher screen: opens the word database, then shows the five pages, one for each tab.
 */
public class MainApp extends BaseActivity {
	public static Context appContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appContext = getApplicationContext();
		CodeLookup.init(appContext);
		setContentView(R.layout.main_app);
		ViewAnimator pages = (ViewAnimator) findViewById(R.id.main_pages);
		pages.addView(new EnglishPage(this).view);
		pages.addView(new PinyinPage(this).view);
		pages.addView(new WubiPage(this).view);
		pages.addView(new UsrPage(this).view);
		pages.addView(new GamePage(this).view);
		RadioGroup tabs = (RadioGroup) findViewById(R.id.main_tabs);
		// The pages stand in the order of the tabs.
		tabs.setOnCheckedChangeListener((group, checkedId) ->
				pages.setDisplayedChild(group.indexOfChild(group.findViewById(checkedId))));
	}
}
