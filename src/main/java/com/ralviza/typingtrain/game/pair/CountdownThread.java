/*
 * Background thread that counts the game view's remaining seconds down once per second and reports
 * each value to its time listener until time runs out or the game ends.
 */
package com.ralviza.typingtrain.game.pair;

class CountdownThread extends Thread {

	final JMGameView view;
	
	CountdownThread(JMGameView view) {
		this.view = view;
	}
	@Override
	public void run() {
		// The bound is inclusive, so a start of 3 reports 3, 2, 1 and 0 before stopping.
		while (view.remainingTime >= 0 && !view.gameOver) {
			view.timeListener.onEvent(view.remainingTime);
			view.remainingTime--;
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// Reaching here without gameOver means time ran out, so the view switches to mode 2 and,
		// with sound on, plays sound 5.
		if (!view.gameOver) {
			view.setMode(2);
			if (view.soundOn) {
				JMGameView.soundPlayer.playSound(5, 0);
			}
		}
	}
}
