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
        // Same ids as the other page listeners, plus a fourth button id; unlisted ids do nothing.
        switch (view.getId()) {
            case 2131427367: {
                this.page.onFirstButtonClick();
                return;
            }
            case 2131427368: {
                this.page.onSecondButtonClick();
                return;
            }
            case 2131427369: {
                this.page.onThirdButtonClick();
                return;
            }
            case 2131427422: {
                this.page.onFourthButtonClick();
                return;
            }
        }
    }
}
