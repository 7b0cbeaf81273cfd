/*
 * Forwards clicks from six buttons to the UsrPage handler of the same ordinal. Any other view id
 * is ignored.
 */
package com.ralviza.typingtrain;

import android.view.View;

class UsrPageClickListener
implements View.OnClickListener {
    final UsrPage page;

    UsrPageClickListener(UsrPage usrPage) {
        this.page = usrPage;
    }

    @Override
    public void onClick(View view) {
        // Works from the clicked view's id, so a single instance can be shared by all six buttons.
        // Each case returns immediately, so a click reaches exactly one handler.
        switch (view.getId()) {
            case R.id.btn_item1: {
                this.page.onFirstButtonClick();
                return;
            }
            case R.id.btn_item2: {
                this.page.onSecondButtonClick();
                return;
            }
            case R.id.btn_item3: {
                this.page.onThirdButtonClick();
                return;
            }
            case R.id.btn_item4: {
                this.page.onFourthButtonClick();
                return;
            }
            case R.id.btn_item5: {
                this.page.onFifthButtonClick();
                return;
            }
            case R.id.btn_item6: {
                this.page.onSixthButtonClick();
                return;
            }
        }
    }
}
