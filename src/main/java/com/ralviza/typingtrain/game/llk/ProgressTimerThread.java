/*
 * Fills the activity's loadingBar one step at a time over a given number of seconds, then sends
 * message 3 for mode 1 or 4 for mode 2 to timerHandler. startTimer resets the bar and starts the
 * thread, so it works once per instance.
 */
package com.ralviza.typingtrain.game.llk;

	class ProgressTimerThread extends Thread {
		final WelActivity activity;
		private int maxProgress = 100;
		private int seconds = 5;
		private int intervalMs = 50;
		private int mode = 1;

		ProgressTimerThread(WelActivity activity) {
			this.activity = activity;
		}

		public void startTimer(int mode, int time) {
			this.mode = mode;
			seconds = time;
			// The bar has 100 steps, so 5 seconds gives 50 ms a step; integer division drops any
			// remainder.
			intervalMs = (seconds * 1000 / maxProgress);
			activity.loadingBar.setMax(maxProgress);
			activity.loadingBar.setProgress(0);
			start();
		}

		public void run() {
			while (activity.loadingBar.getProgress() < maxProgress) {
				try {
					Thread.sleep(intervalMs);
					activity.loadingBar.incrementProgressBy(1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (mode == 1) {
				activity.timerHandler.sendEmptyMessage(3);
			}
			if (mode == 2) {
				activity.timerHandler.sendEmptyMessage(4);
			}
		}
	}
