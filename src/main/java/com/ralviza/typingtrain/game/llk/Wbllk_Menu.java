/*
 * Menu screen of the radical matching game: a grid of sixteen levels, a radio group of code
 * schemes, and a slide-style sound toggle backed by the "play_sound" preference. startGame turns a
 * chosen level into a type code from its title and prepares LlkResourceLoader for that scheme and
 * code. It then opens WelActivity with the title, a scheme number and a sound flag as extras.
 * initViews must have run before startGame, which reads schemeGroup and soundToggle.
 */
package com.ralviza.typingtrain.game.llk;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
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

public class Wbllk_Menu extends BaseActivity {

	private RadioGroup schemeGroup = null;

	private GridView levelGrid;
	/**
	 * Raw list of TrainItem built by loadLevels; its sixteen entries appear in the grid in that
	 * order.
	 */
	private ArrayList levelItems;
	private TrainTypeAdapter adapter;
	private LinearLayout soundPanel;
	ToggleButton soundToggle;
	private ImageButton soundButton;

	/**
	 * These labels serve both as the grid captions and as the keys getTypeCode matches, so
	 * changing a constant changes both together.
	 */
	private final String labelHeng = "横区字根";
	private final String labelPie = "撇区字根";
	private final String labelShu = "竖区字根";
	private final String labelNa = "捺区字根";
	private final String labelZhe = "折区字根";
	private final String labelHengPie = "横区+撇区";
	private final String labelHengShu = "横区+竖区";
	private final String labelHengNa = "横区+捺区";
	private final String labelHengZhe = "横区+折区";
	private final String labelPieShu = "撇区+竖区";
	private final String labelPieNa = "撇区+捺区";
	private final String labelPieZhe = "撇区+折区";
	private final String labelShuNa = "竖区+捺区";
	private final String labelShuZhe = "竖区+折区";
	private final String labelNaZhe = "捺区+折区";
	private final String labelAll = "全部字根";
	private final String labelTitle = "字根连连看";

	private AdapterView.OnItemClickListener itemClickListener = new MenuItemClickListener(
			this);

	/**
	 * Compares the title with each label in turn and returns its position, from 1 for labelHeng
	 * through 16 for labelAll; labelPieShu, for example, gives 10. A title that matches no label
	 * falls back to 1.
	 */
	private Integer getTypeCode(TrainItem item) {
		Integer value = 1;
		if (labelHeng.equals(item.getTitle()))
			value = 1;
		else if (labelPie.equals(item.getTitle()))
			value = 2;
		else if (labelShu.equals(item.getTitle()))
			value = 3;
		else if (labelNa.equals(item.getTitle()))
			value = 4;
		else if (labelZhe.equals(item.getTitle()))
			value = 5;
		else if (labelHengPie.equals(item.getTitle()))
			value = 6;
		else if (labelHengShu.equals(item.getTitle()))
			value = 7;
		else if (labelHengNa.equals(item.getTitle()))
			value = 8;
		else if (labelHengZhe.equals(item.getTitle()))
			value = 9;
		else if (labelPieShu.equals(item.getTitle()))
			value = 10;
		else if (labelPieNa.equals(item.getTitle()))
			value = 11;
		else if (labelPieZhe.equals(item.getTitle()))
			value = 12;
		else if (labelShuNa.equals(item.getTitle()))
			value = 13;
		else if (labelShuZhe.equals(item.getTitle()))
			value = 14;
		else if (labelNaZhe.equals(item.getTitle()))
			value = 15;
		else if (labelAll.equals(item.getTitle()))
			value = 16;
		return value;
	}

	final void startGame(TrainItem item) {
		Intent intent = new Intent();
		intent.setClass(this, WelActivity.class);
		Integer typeCode = getTypeCode(item);

		intent.putExtra("type", item.getTitle());
		// When no radio button is checked this id is -1, so no case matches, the scheme stays
		// COMP_WB86 and no "wb" extra is put; WelActivity then falls back to its default of 1.
		int checkedId = schemeGroup.getCheckedRadioButtonId();
		CodeScheme scheme = CodeScheme.COMP_WB86;
		switch (checkedId) {
		case R.id.WB86:
			scheme = CodeScheme.COMP_WB86;
			intent.putExtra("wb", 1);
			break;
		case R.id.WB98:
			scheme = CodeScheme.COMP_WB98;
			intent.putExtra("wb", 2);
			break;
		case R.id.xsj:
			scheme = CodeScheme.COMP_XSJ;
			intent.putExtra("wb", 3);
			break;
		}
		// Must run before startActivity, because WelActivity reads LlkResourceLoader's current
		// text and llkGameView reads its current group while they are created.
		LlkResourceLoader.init(this.getApplicationContext(), scheme, typeCode);
		boolean isSoundOn = soundToggle.isChecked();
		// Sent as 1 or 0; WelActivity treats only 1 as sound on.
		intent.putExtra("sound", isSoundOn ? 1 : 0);
		startActivity(intent);
	}

	/**
	 * Syncs the toggle with the stored preference, which is off when unset, and moves the slider
	 * image. When on, the slider aligns to the toggle's left edge with the toggle_dt image and
	 * right-aligned text; when off, it aligns to the right edge with the toggle image and
	 * left-aligned text.
	 */
	private void updateSoundToggle() {
		boolean isSoundOn = PrefsUtil.getPrefBoolean(this, "play_sound", false);
		ToggleButton toggle = soundToggle;
		ImageButton slider = this.soundButton;
		toggle.setChecked(isSoundOn);

		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) slider
				.getLayoutParams();
		if (isSoundOn) {
			lp.addRule(RelativeLayout.ALIGN_RIGHT, -1);
			lp.addRule(RelativeLayout.ALIGN_LEFT, toggle.getId());
			slider.setLayoutParams(lp);
			slider.setImageResource(R.drawable.toggle_dt);
			toggle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			lp.addRule(RelativeLayout.ALIGN_RIGHT, toggle.getId());
			lp.addRule(RelativeLayout.ALIGN_LEFT, -1);
			slider.setLayoutParams(lp);
			slider.setImageResource(R.drawable.toggle);
			toggle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
	}

	private void bindListeners() {
		// The toggle's changes go to a ToggleSlideListener that is given the same "play_sound" key
		// updateSoundToggle reads.
		this.soundToggle
				.setOnCheckedChangeListener(new ToggleSlideListener(this,
						"play_sound", this.soundToggle, this.soundButton));

		// One listener serves both the slider button and the surrounding panel, so a tap on either
		// reaches it.
		MenuToggleListener toggleListener = new MenuToggleListener(this);
		this.soundButton.setOnClickListener(toggleListener);
		this.soundPanel.setOnClickListener(toggleListener);
	}

	private void loadLevels() {
		// Builds a new list on each call. Every item uses gameitem_bg as its icon and -1 as its
		// text color, which as an ARGB int is 0xFFFFFFFF, opaque white.
		this.levelItems = new ArrayList();

		this.levelItems.add(new TrainItem(labelHeng,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelPie,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelShu,
				R.drawable.gameitem_bg, -1));

		this.levelItems.add(new TrainItem(labelNa,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelZhe,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelHengPie,
				R.drawable.gameitem_bg, -1));

		this.levelItems.add(new TrainItem(labelHengShu,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelHengNa,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelHengZhe,
				R.drawable.gameitem_bg, -1));

		this.levelItems.add(new TrainItem(labelPieShu,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelPieNa,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelPieZhe,
				R.drawable.gameitem_bg, -1));

		this.levelItems.add(new TrainItem(labelShuNa,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelShuZhe,
				R.drawable.gameitem_bg, -1));
		this.levelItems.add(new TrainItem(labelNaZhe,
				R.drawable.gameitem_bg, -1));

		this.levelItems.add(new TrainItem(labelAll,
				R.drawable.gameitem_bg, -1));
	}

	public void initViews() {
		this.levelGrid = (GridView) findViewById(R.id.main_grid);
		View emptyView = findViewById(R.id.empty);
		this.levelGrid.setEmptyView(emptyView);
		this.levelGrid.setOnItemClickListener(itemClickListener);

		// Levels are loaded just before the adapter is built, because the adapter keeps a
		// reference to this list.
		this.loadLevels();
		this.adapter = new TrainTypeAdapter(this, this.levelItems);
		this.levelGrid.setAdapter(this.adapter);

		this.soundPanel = (LinearLayout) findViewById(R.id.toggle_part);
		this.soundToggle = (ToggleButton) findViewById(R.id.sound_toggle);
		this.soundButton = (ImageButton) findViewById(R.id.sound_control);

		// The three sound views are found first because updateSoundToggle and bindListeners use
		// them.
		this.updateSoundToggle();
		this.bindListeners();

		this.schemeGroup = (RadioGroup) findViewById(R.id.scheme_list);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initViews, whose findViewById calls need it.
		this.setContentView(R.layout.wbllk_menu);
		initTitleBar();
		setTitleText("字根连连看");
		this.initViews();
	}
}
