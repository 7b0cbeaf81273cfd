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
        // The first four ids match the other page listeners, and two more reach the fifth and
        // sixth handlers.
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
            case 2131427482: {
                this.page.onFifthButtonClick();
                return;
            }
            case 2131427483: {
                this.page.onSixthButtonClick();
                return;
            }
        }
    }
}
