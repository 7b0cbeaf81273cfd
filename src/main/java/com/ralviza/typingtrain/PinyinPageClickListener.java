/*
 * Sends clicks from four buttons to the PinyinPage handler of the same ordinal. Any other view id
 * is ignored.
 */
package com.ralviza.typingtrain;

import android.view.View;

class PinyinPageClickListener
implements View.OnClickListener {
    final PinyinPage page;

    PinyinPageClickListener(PinyinPage pinyinPage) {
        this.page = pinyinPage;
    }

    @Override
    public void onClick(View view) {
        // Reads the clicked view's id, so one instance can be set on all four buttons. Each case
        // returns at once, so exactly one handler runs per click.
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
        }
    }
}
