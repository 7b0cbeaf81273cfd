/*
 * Fills the activity's loading bar from 0 to 100 over the given seconds on a background thread,
 * then posts message 3 or 4 to the activity's UI handler, depending on the mode passed to begin.
 */
package com.ralviza.typingtrain.game.pair;

class ProgressThread extends Thread {
	final JmWelActivity activity;
	private int maxProgress = 100;
	private int seconds = 5;
	private int interval = 50;
	private int mode = 1;

	ProgressThread(JmWelActivity activity) {
		super();
		this.activity = activity;
	}

	public void begin(int mode, int seconds) {
		this.mode = mode;
		this.seconds = seconds;
		// Milliseconds per step: 5 seconds gives 5000 / 100 = 50 ms for each of the 100
		// increments.
		this.interval = seconds * 1000 / maxProgress;
		this.activity.loadingBar.setMax(maxProgress);
		this.activity.loadingBar.setProgress(0);
		// begin starts this thread, so each instance can be begun only once.
		this.start();
	}

	@Override
	public void run() {
		while (this.activity.loadingBar.getProgress() < maxProgress) {
			try {
				Thread.sleep(interval);
				this.activity.loadingBar.incrementProgressBy(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		// Modes other than 1 and 2 post no message.
		if (mode == 1) {
			this.activity.uiHandler.sendEmptyMessage(3);
		}
		if (mode == 2) {
			this.activity.uiHandler.sendEmptyMessage(4);
		}

	}

}
