/*
 * Main-thread handler that drives the game's redraw loop: each message with what 1 redraws the
 * view, then either ends the game as won (mode 1, sound 4, gameOver set) or refreshes the view
 * when it reports that it needs a refresh.
 */
package com.ralviza.typingtrain.game.pair;

import android.os.Handler;
import android.os.Message;

class GameTickHandler extends Handler {

	final JMGameView view;

	GameTickHandler(JMGameView view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			// Redraw the game screen.
			this.view.invalidate();
			if (this.view.isGameWon()) {
				view.setMode(1);
				if (view.soundOn) {
					JMGameView.soundPlayer.playSound(4, 0);
				}
				view.gameOver = true;
				return;
			} else
				if (view.needsRefresh()) {
					view.refresh();
					return;
				}
		}
	}

	public void scheduleTick(int delay) {
		// Drops any pending tick before posting the new one, so repeated calls leave only one
		// queued tick.
		removeMessages(1);
		Message msg = new Message();
		msg.what = 1;
		sendMessageDelayed(msg, delay);
	}

}
