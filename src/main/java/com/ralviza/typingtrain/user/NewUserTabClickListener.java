/*
 * Switches the new-user ViewFlipper to the page for the tapped tab. It highlights that tab and
 * picks a slide direction from the page indexes, so the animation follows tab order.
 */
package com.ralviza.typingtrain.user;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralviza.typingtrain.R;

class NewUserTabClickListener  implements View.OnClickListener {
  final NewUser user;
  NewUserTabClickListener (NewUser usr){
  	user = usr;
  }


	public void onClick(View view) {
		// Any id not matched below, such as the first tab, keeps 0 and selects the first page.
		int targetChild = 0;
		int currChild = user.flipper.getDisplayedChild();

		// 确认要点击的按钮
		switch (view.getId()) {
		case R.id.new_user_keyboard:
			targetChild = 1;
			break;

		case R.id.new_user_settings:
			targetChild = 2;
			break;
		}

		// 点击当前按钮的话，不做切换
		if (targetChild != currChild) {
			user.highlightTab(targetChild);

			// A move to a higher index slides left and a move back slides right. For example,
			// going from page 0 to settings (2) uses the push-left pair.
			if (currChild < targetChild) {
				Animation inAnim = AnimationUtils.loadAnimation(user.activity, R.anim.push_left_in);
				Animation outAnim = AnimationUtils.loadAnimation(user.activity, R.anim.push_left_out);
				user.flipper.setInAnimation(inAnim);
				user.flipper.setOutAnimation(outAnim);
			}
			else {
				Animation inAnim = AnimationUtils.loadAnimation(user.activity, R.anim.push_right_in);
				Animation outAnim = AnimationUtils.loadAnimation(user.activity, R.anim.push_right_out);
				user.flipper.setInAnimation(inAnim);
				user.flipper.setOutAnimation(outAnim);
			}

			// The in and out animations are set before this call because the flipper plays
			// whichever pair is set when the page changes.
			user.flipper.setDisplayedChild(targetChild);
		}
	}
}
