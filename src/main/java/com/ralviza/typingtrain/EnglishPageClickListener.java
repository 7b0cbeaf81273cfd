/*
 * Routes clicks from three buttons to the matching handler on its EnglishPage. A click on a view
 * with any other id falls through the switch and does nothing.
 */
package com.ralviza.typingtrain;

import android.view.View;

class EnglishPageClickListener
implements View.OnClickListener {
    final EnglishPage page;

    EnglishPageClickListener(EnglishPage englishPage) {
        this.page = englishPage;
    }

    @Override
    public void onClick(View view) {
        // Dispatch is by the clicked view's id, so one listener instance can serve all three
        // buttons, and each case returns so only one handler runs.
        switch (view.getId()) {
            case R.id.btn_item1: {
                page.onFirstButtonClick();
                return;
            }
            case R.id.btn_item2: {
                page.onSecondButtonClick();
                return;
            }
            case R.id.btn_item3: {
                page.onThirdButtonClick();
                return;
            }
        }
    }
}
