package com.ralviza.typingtrain.wubi;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralviza.typingtrain.R;

/**
 * Maps the clicked button id to a page, 0..2. Unknown ids go to page 0.
 */
class TabClickListener implements View.OnClickListener {
    final BaseWubi owner;

    TabClickListener(BaseWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int flag = 0;
        int index = owner.flipper.getDisplayedChild();
        switch (v.getId()) {
            case R.id.imageTextButton1:
                break;
            case R.id.imageTextButton2:
                flag = 1;
                break;
            case R.id.imageTextButton3:
                flag = 2;
                break;
            default:
                break;
        }
        // Clicking the tab of the page already shown does nothing.
        if (flag != index) {
            owner.highlightTab(flag);
            // A higher page uses the push-left animations and a lower one push-right, matching the
            // swipe direction that reaches the same page.
            if (index < flag) {
                Animation rInAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_left_in);
                Animation rOutAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_left_out);
                owner.flipper.setInAnimation(rInAnim);
                owner.flipper.setOutAnimation(rOutAnim);
            } else {
                Animation lInAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_right_in);
                Animation lOutAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_right_out);
                owner.flipper.setInAnimation(lInAnim);
                owner.flipper.setOutAnimation(lOutAnim);
            }
            owner.flipper.setDisplayedChild(flag);
        }
    }
}
