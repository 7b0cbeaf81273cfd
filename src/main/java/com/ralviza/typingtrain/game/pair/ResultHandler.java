/*
 * UI-thread handler for the pair game activity. Messages 0 and 1 build a win or loss result dialog
 * scored as the game's total time minus the time bar's progress, and messages 3 and 4 show the
 * game and start or restart it. For 0 and 1 the dialog window is widened to the display's width
 * before it is shown.
 */
package com.ralviza.typingtrain.game.pair;

import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

class ResultHandler extends Handler {
	final JmWelActivity activity;

	ResultHandler(JmWelActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Display display;
		Window dialogWindow;
		WindowManager.LayoutParams params;

		switch (msg.what) {
		case 0:
			// The score is the unused time, e.g. a total of 60 with progress 45 gives 15.
			activity.resultDialog = new ResultDialog(activity,
					activity.gameView, "胜利！",
					activity.gameView.getTotalTime()
							- activity.timeBar.getProgress());
			break;
		case 1:
			activity.resultDialog = new ResultDialog(activity,
					activity.gameView, "失败！",
					activity.gameView.getTotalTime()
							- activity.timeBar.getProgress());
			break;
		case 3:
			activity.showGameAndStart();
			break;
		case 4:
			activity.showGameAndRestart();
			break;
		default:
			break;
		}

		// Only 0 and 1 build a new dialog, so only they read resultDialog here.
		if (msg.what == 0
				|| msg.what == 1) {
			dialogWindow = this.activity.resultDialog.getWindow();
			dialogWindow.getAttributes();
			display = activity.getWindowManager().getDefaultDisplay();
			params = dialogWindow.getAttributes();
			params.width = display.getWidth(); // 设置宽度
			dialogWindow.setAttributes(params);
			activity.resultDialog.show();
		}
	}

}
