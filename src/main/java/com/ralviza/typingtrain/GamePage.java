/*
 * The game tab page fills a grid with two game entries, each with a title, an icon and a black
 * caption, and starts a game's menu screen when an entry is chosen.
 */
package com.ralviza.typingtrain;

import android.app.Activity;
import android.graphics.Color;
import android.widget.GridView;

import com.ralviza.typingtrain.game.TrainItem;
import com.ralviza.typingtrain.game.TrainTypeAdapter;
import com.ralviza.typingtrain.game.llk.Wbllk_Menu;
import com.ralviza.typingtrain.game.pair.JmPairMenu;

import java.util.ArrayList;

class GamePage extends MainPage {
	GamePage(Activity activity) {
		super(activity, R.layout.game_page);
		ArrayList items = new ArrayList();
		items.add(new TrainItem("字根连连看", R.drawable.wbllk, Color.BLACK));
		items.add(new TrainItem("简码消消看", R.drawable.zg_pair, Color.BLACK));
		// The grid is looked up in this page's inflated view, not in the Activity, because the
		// page is not yet added to the main screen.
		GridView grid = (GridView) view.findViewById(R.id.gameChooser);
		grid.setAdapter(new TrainTypeAdapter(activity, items));
		grid.setOnItemClickListener(new GamePageItemClickListener(this));
	}

	void openRadicalLinkGame() {
		open(Wbllk_Menu.class);
	}

	void openShortCodeGame() {
		open(JmPairMenu.class);
	}
}
