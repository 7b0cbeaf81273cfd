/*
 * Once a second, reports the view's timeLeft to its timeListener and then decrements it. If the
 * count drops below zero before finished is set, it calls setMode(2) and may play sound 5.
 */
package com.ralviza.typingtrain.game.llk;

	class CountdownThread extends Thread {
		final llkGameView view;

		CountdownThread(llkGameView view) {
			this.view = view;
		}

		public void run() {
			while (view.timeLeft >= 0 && !view.finished) {
				view.timeListener.onEvent(view.timeLeft);
				view.timeLeft = view.timeLeft - 1;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (!view.finished) {
				view.setMode(2);
				if (view.soundEnabled) {
					llkGameView.soundPlayer.playSound(5, 0);
				}
			}
		}
	}
