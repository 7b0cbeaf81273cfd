/*
 * Shows a non-cancelable round-result dialog with a title, a message carrying the seconds used,
 * and exit, retry and resume buttons. Every button first dismisses the dialog. Exit then asks for
 * confirmation in an AlertDialog whose yes finishes the activity, while retry and resume ask the
 * owning WelActivity to show loading before a new round. The context must be a WelActivity, as
 * several methods cast it.
 */
package com.ralviza.typingtrain.game.llk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralviza.typingtrain.R;

public class GameDialog extends Dialog implements View.OnClickListener {
	private llkGameView gameView;	
	Context context;
	public GameDialog(Context context, llkGameView view, String label, int secondsUsed) {
		super(context, R.style.main_dialog);
		gameView = view;
		this.context = context;
		this.setContentView(R.layout.gamedialog);
		
		TextView title = (TextView) findViewById(R.id.dialog_title);
		TextView text = (TextView) findViewById(R.id.dialog_message);
		ImageButton exit = (ImageButton) findViewById(R.id.dialog_exit);
		ImageButton retry = (ImageButton) findViewById(R.id.dialog_retry);
		ImageButton resume = (ImageButton) findViewById(R.id.dialog_resume);
		
		// The layout's message text contains "$" placeholders, which are replaced by secondsUsed.
		// With secondsUsed 3, "$" becomes "3".
		String content = text.getText().toString();
		title.setText(label);
		text.setText(content.replace("$", String.valueOf(secondsUsed)));
		
		exit.setOnClickListener(this);
		retry.setOnClickListener(this);
		resume.setOnClickListener(this);
		
		// With cancel turned off, back is handled only by onKeyDown below, which also finishes the
		// activity.
		this.setCancelable(false);
	}

	@Override
	public void onClick(View view) {
		// Dismissing first means the dialog is gone whichever button was pressed, before the
		// confirmation or the loading screen appears.
		dismiss();
		switch(view.getId()) {
		case R.id.dialog_exit:
			new AlertDialog.Builder(this.context)
			.setIcon(R.drawable.main_icon)
			.setTitle(R.string.confirm_title)
			.setMessage(R.string.exit_confirm)
			.setPositiveButton(R.string.confirm_yes, new ExitConfirmListener(this))
			.setNegativeButton(R.string.confirm_no, new DialogDismissListener(this))
			.create()
			.show();
			break;
		case R.id.dialog_retry:
			((WelActivity) this.context).showLoadingThenReplay();
			break;
		case R.id.dialog_resume:
			((WelActivity) this.context).showLoadingThenPlay();
			break;
		default: break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true for every key-down keeps all key presses from going past the dialog.
		super.onKeyDown(keyCode, event);

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			this.dismiss();
			((WelActivity)this.context).finish();
		}

		return true;
	}
	
}
