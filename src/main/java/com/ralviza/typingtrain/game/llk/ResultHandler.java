/*
 * Turns message codes into screens on this handler's thread. Codes 0 and 1 build a GameDialog
 * titled victory or defeat, passing total time minus the timer bar's progress, so 60 and 45 give
 * 15. Codes 3 and 4 call the activity's play or replay method.
 */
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

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				activity.resultDialog = new GameDialog(
						activity, activity.gameView, "胜利！",
						activity.gameView.getTotalTime()
								- activity.timerBar
										.getProgress());
				break;
			case 1:
				activity.resultDialog = new GameDialog(
						activity, activity.gameView, "失败！",
						activity.gameView.getTotalTime()
								- activity.timerBar
										.getProgress());
				break;
			case 3:
				activity.showGameAndPlay();
				break;
			case 4:
				activity.showGameAndReplay();
				break;
			}

			// Only the dialog codes reach this step, where the window is widened to the display
			// width before it is shown; codes such as 2 do nothing.
			if (msg.what == 0 || msg.what == 1) {
				Window window = activity.resultDialog.getWindow();
				WindowManager.LayoutParams params = window.getAttributes();
				Display display = activity.getWindowManager().getDefaultDisplay();
				params = window.getAttributes();
				params.width = display.getWidth();
				window.setAttributes(params);
				activity.resultDialog.show();
			}

		}
	}
