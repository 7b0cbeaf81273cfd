package com.ralviza.typingtrain;

import android.view.View;
import android.widget.AdapterView;

import com.ralviza.typingtrain.game.GameItem;
import com.ralviza.typingtrain.game.GameListAdapter;

class GamePageItemClickListener
implements AdapterView.OnItemClickListener {
    final GamePage page;

    GamePageItemClickListener(GamePage gamePage) {
        this.page = gamePage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        // The adapter must be a GameListAdapter or the cast throws; n is the clicked row position.
        GameItem b2 = ((GameListAdapter)adapterView.getAdapter()).getGameItem(n);
        // The two name checks are independent, and a name matching neither does nothing.
        if ("\u5b57\u6839\u8fde\u8fde\u770b".equals(b2.getName())) {
            this.page.openRadicalLinkGame();
        }
        if ("\u7b80\u7801\u6d88\u6d88\u770b".equals(b2.getName())) {
            this.page.openShortCodeGame();
        }
    }
}
