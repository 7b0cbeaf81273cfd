/*
 * Opens each page of the app's user section and checks how it navigates and what it shows. It
 * covers the guide's flipper pages, the input-method rows and the intents they start, and the
 * ranking list built from saved SessionRecords. It also covers the help and version pages and the
 * code lookup page under three schemes. Started intents and toasts are read through Robolectric
 * shadows.
 */
package com.ralviza.typingtrain.user;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralviza.typingtrain.MainApp;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.codec.CodeLookup;
import com.ralviza.typingtrain.uielement.RadicalView;
import com.ralviza.typingtrain.user.help.HelpWBTyping;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static com.ralviza.typingtrain.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
	@Test
	public void guideTabsAndFlingsTurnThePages() {
		NewUser guide = open(startMain(), USER, R.id.btn_item1, NewUser.class);
		ViewFlipper flipper = guide.findViewById(R.id.ui_view_flipper);
		// The tab buttons jump straight to flipper children 1 and 2.
		guide.findViewById(R.id.new_user_keyboard).performClick();
		assertEquals(1, flipper.getDisplayedChild());
		guide.findViewById(R.id.new_user_settings).performClick();
		assertEquals(2, flipper.getDisplayedChild());

		// A leftward fling, from x 300 to 100 with negative velocity, moves the guide from child 2
		// to child 0.
		guide.onFling(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0),
				MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 100, 0), -500, 0);
		assertEquals(0, flipper.getDisplayedChild());
	}

	@Test
	public void inputMethodRowsOpenTheirScreens() {
		ImeDownList list = open(startMain(), USER, R.id.btn_item3, ImeDownList.class);
		// Parallel arrays: row i must start screens[i] with the down_url extra keys[i], where null
		// means the extra is absent.
		int[] rows = {R.id.downlist_btn_settings, R.id.downlist_btn_baidu, R.id.downlist_btn_qq,
				R.id.downlist_btn_qq_cloud};
		Class<?>[] screens = {UserInput.class, ImeDown.class, ImeDown.class, ImeDownByQQ.class};
		String[] keys = {null, "baidu", "qq", null};
		for (int i = 0; i < rows.length; i++) {
			list.findViewById(rows[i]).performClick();
			Intent started = shadowOf(list).getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			assertEquals(keys[i], started.getStringExtra("down_url"));
		}

		list.findViewById(R.id.downlist_btn_sogou).performClick();
		ImeDown sogou = startNext(list, ImeDown.class);
		// The Sogou row opens ImeDown showing the second tip text.
		assertEquals(sogou.getString(R.string.ime_down_tip2),
				((TextView) sogou.findViewById(R.id.imeDownTips)).getText().toString());
		// No stock browser here: another app that views http links opens the download page.
		ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.Viewer");
		// Registers an activity with an http VIEW filter and turns on activity checking, so the
		// confirm button's VIEW intent resolves to it.
		IntentFilter links = new IntentFilter(Intent.ACTION_VIEW);
		links.addCategory(Intent.CATEGORY_DEFAULT);
		links.addDataScheme("http");
		shadowOf(sogou.getPackageManager()).addActivityIfNotPresent(viewer);
		shadowOf(sogou.getPackageManager()).addIntentFilterForActivity(viewer, links);
		shadowOf(sogou.getApplication()).checkActivities(true);
		sogou.findViewById(R.id.imeDownConfirm).performClick();
		Intent browser = shadowOf(sogou).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://shouji.sogou.com/?r=pinyin", browser.getDataString());
	}

	@Test
	public void rankingListsSavedSpeedsFastestFirstWithTheirDate() {
		MainApp main = startMain();
		TopList empty = open(main, USER, R.id.btn_item4, TopList.class);
		// The list is empty before any speed is saved.
		assertEquals(0, ((ListView) empty.findViewById(R.id.top_list_list)).getCount());

		// 14:05 on 3 March, stored with Date.getMonth's zero-based month.
		CodeLookup.saveTop(new SessionRecord(80, 1, 2031405));
		CodeLookup.saveTop(new SessionRecord(120, 1, 2031406));
		TopList list = open(main, USER, R.id.btn_item4, TopList.class);
		ListView rows = list.findViewById(R.id.top_list_list);
		// Rows are sorted by speed, so the 120 record comes first; type 1 shows the English-phrase
		// label. Its stored month digit 2 is shown as 03, giving 03.03 14:06. The second row's
		// rank is padded with three spaces on each side.
		assertEquals(2, rows.getCount());
		Map<?, ?> first = (Map<?, ?>) rows.getItemAtPosition(0);
		assertEquals("120字/分", first.get("speed"));
		assertEquals("英文词组", first.get("type"));
		assertEquals("03.03 14:06", first.get("time"));
		assertEquals("   2   ", ((Map<?, ?>) rows.getItemAtPosition(1)).get("num"));
	}

	@Test
	public void versionPageAndUpdateCheck() {
		UserHelp help = open(startMain(), USER, R.id.btn_item6, UserHelp.class);
		help.findViewById(R.id.help_item_wb).performClick();
		// The Wubi help item starts HelpWBTyping, and the version page shows the current version
		// text.
		assertEquals(HelpWBTyping.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

		help.findViewById(R.id.help_item_version).performClick();
		AppVersion version = startNext(help, AppVersion.class);
		assertEquals("当前版本1.0", ((TextView) version.findViewById(R.id.appVersion_version)).getText().toString());

		help.findViewById(R.id.help_item_updateversion).performClick();
		// The update check shows a timeout toast and starts no activity.
		assertEquals("链接超时", ShadowToast.getTextOfLatestToast());
		assertTrue(shadowOf(help).getNextStartedActivity() == null);
	}

	@Test
	public void wubiLookupShowsCodesAndRadicalsInTheChosenScheme() {
		WubiFC lookup = open(startMain(), USER, R.id.btn_item5, WubiFC.class);
		EditText input = lookup.findViewById(R.id.wfc_input);
		TextView codes = lookup.findViewById(R.id.wfc_codes);
		LinearLayout words = lookup.findViewById(R.id.wfc_words);
		input.setText("中");
		// In the default scheme, the codes for one character are joined with commas. There is one
		// word row with two radical images and one child in the code panel.
		assertEquals("k,kh,khk", codes.getText().toString());
		assertEquals(1, words.getChildCount());
		assertEquals(2, radicalImages(words, 0).getChildCount());
		assertEquals(1, ((LinearLayout) lookup.findViewById(R.id.wfc_code)).getChildCount());

		((RadioButton) lookup.findViewById(R.id.wfc_wb98)).setChecked(true);
		assertEquals("五笔98", ((TextView) lookup.findViewById(R.id.wfc_mode)).getText().toString());
		// Switching to 98 relabels the mode and removes the two-letter code for the same
		// character.
		assertEquals("k,khk", codes.getText().toString());
		input.setText("妈");
		assertEquals(2, radicalImages(words, 0).getChildCount());

		input.setText("中国");
		// Two characters give a single word code and one row per character.
		assertEquals("khlg", codes.getText().toString());
		assertEquals(2, words.getChildCount());

		input.setText("龘");
		// A character with no codes gives an empty code line and no radical images.
		assertEquals("", codes.getText().toString());
		assertEquals(0, radicalImages(words, 0).getChildCount());

		((RadioButton) lookup.findViewById(R.id.wfc_wb86)).setChecked(true);
		input.setText("五笔");
		assertEquals("ggtt", codes.getText().toString());

		((RadioButton) lookup.findViewById(R.id.wfc_xsj)).setChecked(true);
		input.setText("我们");
		assertEquals("trwu", codes.getText().toString());
		input.setText("好");
		assertEquals("vb,vbg", codes.getText().toString());
		assertEquals(2, radicalImages(words, 0).getChildCount());
	}

	private static LinearLayout radicalImages(LinearLayout words, int row) {
		// Returns the radical image row of the RadicalView at the given position.
		return ((RadicalView) words.getChildAt(row)).findViewById(R.id.radicalImages);
	}
}
