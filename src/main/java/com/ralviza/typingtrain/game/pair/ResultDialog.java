/*
 * Non-cancelable end-of-game dialog that shows a title and a score and routes its three buttons.
 * Exit asks for confirmation through an AlertDialog, while retry and next return to the hosting
 * activity's loading screen through showLoadingThenStart or showLoadingThenRestart. The back key
 * dismisses the dialog and finishes the hosting activity.
 */
package com.ralviza.typingtrain.game.pair;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralviza.typingtrain.R;

public class ResultDialog extends Dialog implements android.view.View.OnClickListener {

	/**
	 * Must be a JmWelActivity, because the retry, next and back handlers cast it to one.
	 */
	Context context;
	private JMGameView view;

	public ResultDialog(Context context, JMGameView gameView, String title, int score) {
		super(context, R.style.simple_dialog);
		view = gameView;
		this.context = context;
		setContentView(R.layout.dialog_game_view);
		TextView txtTitle = (TextView) findViewById(R.id.result_title);
		TextView txtScore = (TextView) findViewById(R.id.result_score);
		ImageButton exitButton = (ImageButton) findViewById(R.id.result_exit);
		ImageButton retryButton = (ImageButton) findViewById(R.id.result_refresh);
		ImageButton nextButton = (ImageButton) findViewById(R.id.result_next);
		
		txtTitle.setText(title);
		// Replaces each "$" in the layout's score text with the score, e.g. "Score: $" with 42
		// gives "Score: 42"; text without "$" stays the same.
		txtScore.setText(txtScore.getText().toString().replace("$", String.valueOf(score)));
		exitButton.setOnClickListener(this);
		retryButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		// Back and outside touches don't cancel it; onKeyDown handles the back key instead.
		setCancelable(false);
	}

	@Override
	public void onClick(View button) {
		// Dismissed first in every case, so choosing No on the exit confirmation leaves no dialog
		// on screen.
		dismiss();
		switch (button.getId()) {
		case R.id.result_exit:
			new AlertDialog.Builder(context)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.close_game_title)
				.setMessage(R.string.close_game_message)
				.setPositiveButton(R.string.close_game_yes,
						new ExitConfirmListener(this))
				.setNegativeButton(R.string.close_game_no,
						new CancelClickListener(this)).create().show();
			break;
		case R.id.result_refresh:
			((JmWelActivity) context).showLoadingThenStart();
			break;
		case R.id.result_next:
			((JmWelActivity) context).showLoadingThenRestart();
			break;
		default:
			break;
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns true for every key, so all key presses are consumed here and not only back.
		super.onKeyDown(keyCode, event);
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// 按返回键时
			dismiss();
			((JmWelActivity)context).finish();
		}
		return true;
	}
	
}
