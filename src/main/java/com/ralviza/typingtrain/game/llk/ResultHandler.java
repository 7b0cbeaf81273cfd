package com.ralviza.typingtrain.game.llk;

import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

	class ResultHandler extends Handler {
		final WelActivity activity;

		ResultHandler(WelActivity activity) {
			this.activity = activity;
		}

		/**
		 * Cases 3 and 4 come from ProgressTimerThread, in modes 1 and 2.
		 */
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// Time shown = total time minus timer progress. For example, a total of 120 with
				// progress 45 shows 75.
				activity.pauseDialog = new GameDialog(
						activity, activity.gameView, "胜利！",
						activity.gameView.getTotalTime()
								- activity.timerBar
										.getProgress());
				break;
			case 1:
				activity.pauseDialog = new GameDialog(
						activity, activity.gameView, "失败！",
						activity.gameView.getTotalTime()
								- activity.timerBar
										.getProgress());
				break;
			case 3:
				activity.showGameRunning();
				break;
			case 4:
				activity.showGamePaused();
				break;
			}

			if (msg.what == 0 || msg.what == 1) {
				Window w = activity.pauseDialog.getWindow();
				WindowManager.LayoutParams wl = w.getAttributes();
				Display d = activity.getWindowManager().getDefaultDisplay();
				wl = w.getAttributes();
				// Stretches the dialog to the full display width before showing it.
				wl.width = d.getWidth();
				w.setAttributes(wl);
				activity.pauseDialog.show();
			}

		}
	}
