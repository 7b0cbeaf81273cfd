/*
 * Beginner guide with three pages in a ViewFlipper and three tab buttons. A horizontal fling seen
 * by the gesture detector moves to the previous or next page with a matching slide animation.
 * highlightTab then colors the tab of the shown page red and the others blue. Touches reach the
 * detector through dispatchTouchEvent for the whole window and through onTouch on the flipper,
 * which also stops automatic flipping.
 */
package com.ralviza.typingtrain.user;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.ralviza.typingtrain.BaseActivity;
import com.ralviza.typingtrain.R;
import com.ralviza.typingtrain.uielement.ImageTextButton;

public class NewUser extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {

	private GestureDetector gestureDetector = null;
	private ImageTextButton introTab = null;
	private ImageTextButton keyboardTab = null;
	private ImageTextButton settingsTab = null;
	Activity activity = null;
	ViewFlipper flipper = null;
	private final String introTitle = "功能介绍";
	private final String keyboardTitle = "键盘输入";
	private final String settingsTitle = "输入设置";
	private final String beginnerTitle = "新手入门";
	View.OnClickListener tabClickListener = new NewUserTabClickListener(this);

	/**
	 * All three tabs are reset to blue and then only the one at which turns red, so an index
	 * outside 0 to 2 leaves all of them blue; invalidate is needed because the ImageTextButton
	 * setters only store the color.
	 */
	void highlightTab(int which) {
		introTab.setColor(Color.BLUE);
		keyboardTab.setColor(Color.BLUE);
		settingsTab.setColor(Color.BLUE);
		switch (which) {
		case 0:
			introTab.setColor(Color.RED);
			break;
		case 1:
			keyboardTab.setColor(Color.RED);
			break;
		case 2:
			settingsTab.setColor(Color.RED);
			break;
		}
		introTab.invalidate();
		keyboardTab.invalidate();
		settingsTab.invalidate();
	}

	private void initFlipper() {
		initTitleBar();
		
		// The activity itself is the gesture listener and receives the onDown and onFling
		// callbacks below.
		gestureDetector = new GestureDetector(this);
		activity = this;
		flipper = (ViewFlipper) findViewById(R.id.ui_view_flipper);
		flipper.setOnTouchListener(this);
		flipper.setAutoStart(false);
		flipper.setFlipInterval(1000);
		if(flipper.isAutoStart() && !flipper.isFlipping()) {
		    flipper.startFlipping();
		}
	}
	
	private void initTabs() {
		introTab = (ImageTextButton) findViewById(R.id.new_user_intro);
		introTab.setColor(Color.BLUE);
		introTab.setText(introTitle);
		introTab.setOnClickListener(tabClickListener);
		keyboardTab = (ImageTextButton) findViewById(R.id.new_user_keyboard);
		keyboardTab.setColor(Color.BLUE);
		keyboardTab.setText(keyboardTitle);
		keyboardTab.setOnClickListener(tabClickListener);
		settingsTab = (ImageTextButton) findViewById(R.id.new_user_settings);
		settingsTab.setColor(Color.BLUE);
		settingsTab.setText(settingsTitle);
		settingsTab.setOnClickListener(tabClickListener);
		highlightTab(0);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch in the window goes to the detector before normal dispatch, so flings
		// register even over child views that consume touches.
		gestureDetector.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_user);
		initFlipper();
		setTitleText(beginnerTitle);
		initTabs();
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning true here lets the detector keep tracking the gesture, so a later fling can be
		// recognised.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// Only horizontal travel counts: more than 120 px rightward shows the previous page and
		// more than 120 px leftward shows the next. For example, a swipe from x=300 to x=100 gives
		// -200 and shows the next page.
		if(e2.getX()-e1.getX() > 120) {
	            Animation rInAnim = AnimationUtils.loadAnimation(activity,
	                    R.anim.push_right_in);
	            Animation rOutAnim = AnimationUtils.loadAnimation(activity,
	                    R.anim.push_right_out);
	                    
        	    flipper.setInAnimation(rInAnim);
	            flipper.setOutAnimation(rOutAnim);
        	    flipper.showPrevious();
	            // getDisplayedChild is read after the flip, so the highlighted tab follows the new
	            // page; the flipper wraps around at either end.
	            highlightTab(flipper.getDisplayedChild());
		}else if(e2.getX()-e1.getX() < -120){
		    Animation lInAnim = AnimationUtils.loadAnimation(activity,
	            R.anim.push_left_in);
	        Animation lOutAnim = AnimationUtils.loadAnimation(activity,
	            R.anim.push_left_out);

	        flipper.setInAnimation(lInAnim);
	        flipper.setOutAnimation(lOutAnim);
	        flipper.showNext();
	        highlightTab(flipper.getDisplayedChild());
		}
		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {	
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Any touch on the flipper stops automatic flipping before the event is handed to the
		// detector.
		flipper.stopFlipping();
		flipper.setAutoStart(false);
		return gestureDetector.onTouchEvent(event);
	}
}
