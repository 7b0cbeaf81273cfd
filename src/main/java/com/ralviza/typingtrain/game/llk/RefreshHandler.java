package com.ralviza.typingtrain.game.llk;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	final llkGameView view;

	RefreshHandler(llkGameView view) {
		this.view = view;
	}

	/**
	 * Posts a what=1 message after the given number of milliseconds, in place of one still pending.
	 */
	public void sendDelayedRefresh(int time) {
		removeMessages(1);
		Message message = new Message();
		message.what = 1;
		sendMessageDelayed(message, time);
	}

	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.what == 1) {
			view.invalidate();
			if (view.isCleared()) {
				view.setMode(1);
				if (view.soundEnabled) {
					llkGameView.soundPlayer.playSound(4, 0);
				}
				// Setting finished stops CountdownThread before its timeout branch.
				view.finished = true;
			} else if (view.isDeadlocked()) {
				view.shuffle();
			}
		}
	}
}
