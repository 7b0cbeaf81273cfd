/*
 * Switches BaseWubi's flipper straight to the page of the tapped tab button, highlights that tab,
 * and picks the slide direction by whether the target page is after or before the current one.
 */
package com.ralviza.typingtrain.wubi;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ralviza.typingtrain.R;

class TabClickListener implements View.OnClickListener {
    final BaseWubi owner;

    TabClickListener(BaseWubi owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Button 1 and any unknown view id both map to page 0.
        int page = 0;
        int index = owner.flipper.getDisplayedChild();
        switch (v.getId()) {
            case R.id.imageTextButton1:
                break;
            case R.id.imageTextButton2:
                page = 1;
                break;
            case R.id.imageTextButton3:
                page = 2;
                break;
            default:
                break;
        }
        // Tapping the tab of the page already shown does nothing; e.g. from page 0, button 3 gives
        // page 2 > 0, so it uses the same left-push animations as a forward fling.
        if (page != index) {
            owner.highlightTab(page);
            if (index < page) {
                Animation lInAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_left_in);
                Animation lOutAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_left_out);
                owner.flipper.setInAnimation(lInAnim);
                owner.flipper.setOutAnimation(lOutAnim);
            } else {
                Animation rInAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_right_in);
                Animation rOutAnim = AnimationUtils.loadAnimation(owner.activity,
                        R.anim.push_right_out);
                owner.flipper.setInAnimation(rInAnim);
                owner.flipper.setOutAnimation(rOutAnim);
            }
            // setDisplayedChild jumps directly, so going from page 0 to 2 skips page 1 with a
            // single animation.
            owner.flipper.setDisplayedChild(page);
        }
    }
}
