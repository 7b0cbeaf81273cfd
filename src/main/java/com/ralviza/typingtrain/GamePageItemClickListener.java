/*
 * Opens one of two games when a row of a train-type list is clicked. It picks the game by the
 * clicked item's title text, not by the row position or id.
 */
package com.ralviza.typingtrain;

import android.view.View;
import android.widget.AdapterView;

import com.ralviza.typingtrain.game.TrainItem;
import com.ralviza.typingtrain.game.TrainTypeAdapter;

class GamePageItemClickListener
implements AdapterView.OnItemClickListener {
    final GamePage page;

    GamePageItemClickListener(GamePage gamePage) {
        this.page = gamePage;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter must be a TrainTypeAdapter or the cast throws; position is the clicked row index.
        TrainItem item = ((TrainTypeAdapter)adapterView.getAdapter()).getItemAt(position);
        // Titles are compared exactly. A null title matches neither constant, because equals is
        // called on the constant. A title that matches neither leaves the click with no effect.
        if ("\u5b57\u6839\u8fde\u8fde\u770b".equals(item.getTitle())) {
            this.page.openRadicalLinkGame();
        }
        if ("\u7b80\u7801\u6d88\u6d88\u770b".equals(item.getTitle())) {
            this.page.openShortCodeGame();
        }
    }
}
