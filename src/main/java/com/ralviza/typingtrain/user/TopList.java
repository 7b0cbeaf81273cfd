/*
 * Ranking screen that reads the saved top records from CodeLookup.getTops. Each record becomes a
 * map of four display strings: rank, speed in characters per minute, training mode label and date.
 * A SimpleAdapter shows these maps in the list view.
 */
package com.ralviza.typingtrain.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.TrainSession;
import com.ralviza.typingtrain.codec.CodeLookup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TopList extends BaseActivity {

	private final String titleText = "打字速度排名";
	private ListView listView = null;

	private void populateList() {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();

		ArrayList<SessionRecord> tops = CodeLookup.getTops();
		Iterator<SessionRecord> i = tops.iterator();
		while (i.hasNext()) {
			SessionRecord rec = i.next();

			// The space flag with width 4 right-aligns the rank in four columns, and three spaces
			// follow it.
			String rank = String.format("% 4d   ", rec.rank);
			String speed = String.format("%d字/分", rec.speed);
			String datetime;
			int t = rec.time;
			// time packs the zero-based month (Date.getMonth), day, hour and minute as MMDDhhmm
			// decimal digits; e.g. 2141530 gives month 3, day 14, 15:30.
			int month = t / 1000000 + 1;
			t %= 1000000;
			int day = t / 10000;
			t %= 10000;
			int hour = t / 100;
			int minute = t % 100;
			datetime = String.format("%02d.%02d %02d:%02d", month, day,
					hour, minute);
			// The stored type index is turned back into a mode before its label is looked up.
			String typeString = TrainSession.modeLabel(TrainSession.fromIndex(rec.type));

			Map<String, String> map = new HashMap<String, String>();
			map.put("num", rank);
			map.put("speed", speed);
			map.put("type", typeString);
			map.put("time", datetime);
			list.add(map);
		}

		// Keys and column ids pair by position: num goes to col1, speed to col2, type to col3 and
		// time to col4.
		int[] item_cols = { R.id.top_item_col1, R.id.top_item_col2,
				R.id.top_item_col3, R.id.top_item_col4 };
		SimpleAdapter adapter = new SimpleAdapter(this, list,
				R.layout.top_list_item, new String[] { "num", "speed", "type",
						"time" }, item_cols);
		// The adapter goes on the listView found in onCreate, so populateList must run after that
		// lookup.
		listView.setAdapter(adapter);

		// 显示
		listView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.top_list);

		// 绑定控件
		listView = (ListView) findViewById(R.id.top_list_list);

		// 标题
		initTitleBar();
		setTitleText(titleText);

		// 排行榜
		populateList();

	}

}
