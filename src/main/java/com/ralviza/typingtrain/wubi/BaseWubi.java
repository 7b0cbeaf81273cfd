/*
 * Presents Wubi basics as pages of a ViewFlipper, with pages 0 to 2 tied to three tab buttons; a
 * page can be changed by a horizontal fling or by tapping a tab. onCreate runs initFlipper before
 * initTabs. initFlipper creates the gesture detector and the flipper, which touch dispatch and
 * TabClickListener rely on. Every touch that reaches the activity is fed to the GestureDetector.
 * Its onFling picks the slide direction, steps the flipper, and then highlights the tab matching
 * the displayed child. TabClickListener works on the same flipper, activity and highlightTab
 * through package-private fields.
 */
package com.ralviza.typingtrain.wubi;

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

public class BaseWubi extends BaseActivity implements GestureDetector.OnGestureListener, View.OnTouchListener {
    private GestureDetector gestureDetector = null;
    private ImageTextButton principleButton = null;
    private ImageTextButton splitButton = null;
    private ImageTextButton rootButton = null;
    private final String principleTitle = "基本原理";
    private final String splitTitle = "拆字方法";
    private final String rootTitle = "五笔字根";
    private final String basicsTitle = "五笔基础知识";
    Activity activity = null;
    ViewFlipper flipper = null;
    View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * Resets all three tabs to blue, then paints the one at tab red; an index other than 0, 1 or 2
     * leaves all three blue. invalidate asks each button to redraw with its new colour.
     */
    void highlightTab(int tab) {

        principleButton.setColor(Color.BLUE);
        splitButton.setColor(Color.BLUE);
        rootButton.setColor(Color.BLUE);
        switch (tab) {
            case 0:
                principleButton.setColor(Color.RED);
                break;
            case 1:
                splitButton.setColor(Color.RED);
                break;
            case 2:
                rootButton.setColor(Color.RED);
                break;
        }
        principleButton.invalidate();
        splitButton.invalidate();
        rootButton.invalidate();

    }

    /**
     * onCreate calls this before setTitleText, so the title bar is bound ahead of the title.
     */
    private void initFlipper() {
        initTitleBar();
        // The activity is its own OnGestureListener, so gestures detected here arrive in onFling
        // and the other callbacks below.
        gestureDetector = new GestureDetector(this);
        // Kept as a Context for loading animations, both here in onFling and in TabClickListener.
        activity = this;
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        // 设置手势识别
        flipper.setOnTouchListener(this);
        flipper.setAutoStart(false);
        flipper.setFlipInterval(1000);
        if (flipper.isAutoStart() && !flipper.isFlipping()) {
            flipper.startFlipping();
        }
    }

    private void initTabs() {
        principleButton = (ImageTextButton) findViewById(R.id.imageTextButton1);
        principleButton.setColor(Color.BLUE);
        principleButton.setText(principleTitle);
        principleButton.setOnClickListener(tabClickListener);
        splitButton = (ImageTextButton) findViewById(R.id.imageTextButton2);
        splitButton.setColor(Color.BLUE);
        splitButton.setText(splitTitle);
        splitButton.setOnClickListener(tabClickListener);
        rootButton = (ImageTextButton) findViewById(R.id.imageTextButton3);
        rootButton.setColor(Color.BLUE);
        rootButton.setText(rootTitle);
        rootButton.setOnClickListener(tabClickListener);
        highlightTab(0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every event reaches the detector before normal dispatch, so swipes are seen even over
        // child views that consume touches; the detector's result is ignored and dispatch goes on
        // as usual.
        gestureDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_wubi);
        initFlipper();
        setTitleText(basicsTitle);
        initTabs();
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true makes onTouch report the down event as consumed, so the flipper keeps
        // receiving the rest of the gesture.
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // A rightward drag of more than 120 pixels shows the previous page, e.g. down at x=100 and
        // up at x=300 gives 200 > 120; drags within ±120 do nothing, and vertical distance is not
        // checked.
        if (e2.getX() - e1.getX() > 120) {
            // 从左向右滑动（左进右出）
            Animation rInAnim = AnimationUtils.loadAnimation(activity, R.anim.push_right_in);
            Animation rOutAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.push_right_out);
            flipper.setInAnimation(rInAnim);
            flipper.setOutAnimation(rOutAnim);
            flipper.showPrevious();
            // Highlights whichever child the flipper shows after the move, which may have wrapped
            // around past the first page.
            highlightTab(flipper.getDisplayedChild());
        } else if (e2.getX() - e1.getX() < -120) {
            Animation lInAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.push_left_in);
            Animation lOutAnim = AnimationUtils.loadAnimation(activity,
                    R.anim.push_left_out);
            flipper.setInAnimation(lInAnim);
            flipper.setOutAnimation(lOutAnim);
            flipper.showNext();
            highlightTab(flipper.getDisplayedChild());
        }
        // The fling is reported as consumed even when the drag was too short to flip.
        return true;
    }


    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2,
                            float distanceX, float distanceY) {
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

        // Any touch on the flipper stops automatic flipping before the event goes to the detector,
        // whose result becomes the consumed flag.
        flipper.stopFlipping();
        flipper.setAutoStart(false);
        return gestureDetector.onTouchEvent(event);
    }
}
