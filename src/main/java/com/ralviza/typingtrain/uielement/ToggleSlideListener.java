/*
 * Drives a custom toggle switch. On each check change it saves the new state under prefKey in the
 * default shared preferences. It then moves the thumb image to the matching side of the toggle,
 * swaps the thumb drawable, sets the toggle's text gravity to the matching side and slides the
 * thumb into place over 200 ms.
 */
package com.ralviza.typingtrain.uielement;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.ralviza.typingtrain.R;

public class ToggleSlideListener implements CompoundButton.OnCheckedChangeListener {

	private Context context;
	private String prefKey;
	private ToggleButton toggle;
	private ImageButton thumb;

	public ToggleSlideListener(Context context, String prefKey,
			ToggleButton toggle, ImageButton thumb) {
		super();
		this.context = context;
		this.prefKey = prefKey;
		this.toggle = toggle;
		this.thumb = thumb;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		PrefsUtil.setPrefBoolean(context, prefKey, isChecked);

		// 修改thumb位置
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) thumb
				.getLayoutParams();
		if (isChecked) {
			params.addRule(RelativeLayout.ALIGN_RIGHT, -1);
			params.addRule(RelativeLayout.ALIGN_LEFT, toggle.getId());
			thumb.setLayoutParams(params);
			thumb.setImageResource(R.drawable.toggle_dt);
			toggle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
			
			// The animation starts dpToPx(context, 40) to the right of the thumb's new place and
			// ends on it, so the thumb appears to slide leftward into place.
			Animation animation = new TranslateAnimation(
					DensityUtil.dpToPx(context, 40), 0, 0, 0);
			animation.setDuration(200);
			thumb.startAnimation(animation);
		} else {
			params.addRule(RelativeLayout.ALIGN_RIGHT, toggle.getId());
			params.addRule(RelativeLayout.ALIGN_LEFT, -1);
			thumb.setLayoutParams(params);
			thumb.setImageResource(R.drawable.toggle);
			toggle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			
			// This is the mirror case: the thumb starts the same distance to the left and slides
			// rightward into place.
			Animation animation = new TranslateAnimation(
					DensityUtil.dpToPx(context, -40), 0, 0, 0);
			animation.setDuration(200);
			thumb.startAnimation(animation);
		}

	}

}
