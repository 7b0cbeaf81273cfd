/*
 * Lets the player pick a level, a coding version and sound, then opens the pair game screen. The
 * grid shows four level entries. startTraining maps the chosen title to a level number, picks a
 * code scheme from the checked radio button, prepares PairGenerator with both, and passes the
 * title, a version number and a sound flag as extras. The sound toggle mirrors the stored
 * "play_sound" preference, and startTraining depends on initViews having filled versionGroup.
 */
package com.ralviza.typingtrain.game.pair;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeScheme;
import com.ralviza.typingtrain.game.TrainItem;
import com.ralviza.typingtrain.game.TrainTypeAdapter;
import com.ralviza.typingtrain.uielement.PrefsUtil;
import com.ralviza.typingtrain.uielement.ToggleSlideListener;

import java.util.ArrayList;

public class JmPairMenu extends BaseActivity {
	private TrainTypeAdapter itemAdapter;
	private GridView gridView;
	private ArrayList levelItems; 
	ToggleButton soundToggle;
	private ImageButton soundIcon;
	private LinearLayout soundArea;
	//coding version buttons
	private RadioGroup versionGroup = null;
	/**
	 * The grid entries in buildItems and the title matching in levelOf both use these fields, so
	 * changing a string here changes both together.
	 */
	private final String level1Name = "一级简码";
	private final String level2Name = "二级简码";
	private final String level3Name = "三级简码";
	private final String commonName = "常用汉字";
	private final String title = "简码消消看";
	/**
	 * The first three names map to 1, 2 and 3 and the common-character list maps to 4; any other
	 * title falls back to 1, the same as the first level.
	 */
	private Integer levelOf(TrainItem item) {
		Integer level = 1;
		if (level1Name.equals(item.getTitle())) {
			level = 1;
		}
		else if (level2Name.equals(item.getTitle())) {
			level = 2;
		}
		else if (level3Name.equals(item.getTitle())) {
			level = 3;
		}
		else if (commonName.equals(item.getTitle())) {
			level = 4;
		}
		return level;
	}
	/**
	 * PairGenerator.init runs before startActivity because JMGameView reads
	 * PairGenerator.getPairs() while the next screen's layout is built. The extras "type", "wb"
	 * (1, 2 or 3) and "sound" (1 or 0) are read by JmWelActivity.
	 */
	final void startTraining(TrainItem item)
	{
		Intent intent = new Intent();
		intent.setClass(this, JmWelActivity.class);
		Integer level = levelOf(item);
		intent.putExtra("type", item.getTitle());
		//get coding version choice
		int id = versionGroup.getCheckedRadioButtonId();
		// Starts as COMP_WB86 so PairGenerator always gets a scheme; if no listed button is
		// checked, no "wb" extra is added and the game screen uses its default of 1.
		CodeScheme scheme = CodeScheme.COMP_WB86;
		switch (id) {
		case R.id.wb86:
			scheme = CodeScheme.COMP_WB86;
			intent.putExtra("wb", 1);
			break;
		case R.id.wb98:
			scheme = CodeScheme.COMP_WB98;
			intent.putExtra("wb", 2);
			break;
		case R.id.xsj:
			scheme = CodeScheme.COMP_XSJ;
			intent.putExtra("wb", 3);
			break;
		}
		PairGenerator.init(getApplicationContext(), scheme, level);
		// The toggle's current state decides this extra, not the stored preference, and it is
		// always sent as 1 or 0.
		intent.putExtra("sound", soundToggle.isChecked() ? 1 : 0);
		startActivity(intent);
	}
	private AdapterView.OnItemClickListener itemClickListener = 
			new MenuItemClickListener(this);
	private void updateSoundState() {
		// Sound counts as off when the preference was never stored.
		boolean soundOnOff = PrefsUtil.getPrefBoolean(this, "play_sound", false);
		ToggleButton toggle = soundToggle;
		ImageButton icon = soundIcon;
		toggle.setChecked(soundOnOff);
		android.widget.RelativeLayout.LayoutParams params = 
				(android.widget.RelativeLayout.LayoutParams)icon.getLayoutParams();
		// With sound on, the icon lines up with the toggle's left edge and the text sits right;
		// with sound off, the icon lines up with the right edge and the text sits left.
		if (soundOnOff) {
			params.addRule(RelativeLayout.ALIGN_RIGHT, -1);
			params.addRule(RelativeLayout.ALIGN_LEFT, toggle.getId());
			icon.setLayoutParams(params);
			icon.setImageResource(R.drawable.toggle_dt);
			toggle.setGravity(android.view.Gravity.RIGHT | android.view.Gravity.CENTER_VERTICAL);
		}
		else {
			params.addRule(RelativeLayout.ALIGN_RIGHT, toggle.getId());
			params.addRule(RelativeLayout.ALIGN_LEFT, -1);
			icon.setLayoutParams(params);
			icon.setImageResource(R.drawable.toggle);
			toggle.setGravity(android.view.Gravity.LEFT | android.view.Gravity.CENTER_VERTICAL);
		}
	}

	/**
	 * The icon and the area around it share one MenuToggleListener, so a tap on either is handled
	 * the same way; changes to the toggle itself go to ToggleSlideListener under the "play_sound"
	 * key.
	 */
	private void bindSoundControls() {
		soundToggle.setOnCheckedChangeListener(
			new ToggleSlideListener(this, "play_sound", soundToggle, soundIcon));
		MenuToggleListener toggleListener = new MenuToggleListener(this);
		soundIcon.setOnClickListener(toggleListener);
		soundArea.setOnClickListener(toggleListener);
	}

	private void buildItems() {
		levelItems = new ArrayList();
		levelItems.add(new TrainItem(level1Name, R.drawable.menu_icon, -1));
		levelItems.add(new TrainItem(level2Name, R.drawable.menu_icon, -1));
		levelItems.add(new TrainItem(level3Name, R.drawable.menu_icon, -1));
		levelItems.add(new TrainItem(commonName, R.drawable.menu_icon, -1));
	}

	public void initViews() {
		gridView = (android.widget.GridView)findViewById(R.id.menu_items);
		View empty = findViewById(R.id.empty);
		gridView.setEmptyView(empty);
		gridView.setOnItemClickListener(itemClickListener);

        buildItems();
		itemAdapter = new TrainTypeAdapter(this, levelItems);
		gridView.setAdapter(itemAdapter);

		//initialize sound
		soundArea = (LinearLayout)findViewById(R.id.sound_area);
		soundToggle = (ToggleButton)findViewById(R.id.play_sound_tb);
		soundIcon = (ImageButton)findViewById(R.id.play_sound_ib);
		// Runs before bindSoundControls, so setting the toggle from the stored value happens while
		// no change listener is attached and does not reach ToggleSlideListener.
		updateSoundState();
		bindSoundControls();
		//initialize version choice
		versionGroup = (RadioGroup)
				findViewById(R.id.version_group);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.trainning_menu);
		initTitleBar();
		setTitleText(title);
		// initViews looks up views in the layout set above, so it must come after setContentView.
		initViews();
	}
	
	
}
