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
        // These view ids match the first three cases of the other page listeners; any other id is
        // ignored.
        switch (view.getId()) {
            case 2131427367: {
                page.onFirstButtonClick();
                return;
            }
            case 2131427368: {
                page.onSecondButtonClick();
                return;
            }
            case 2131427369: {
                page.onThirdButtonClick();
                return;
            }
        }
    }
}
