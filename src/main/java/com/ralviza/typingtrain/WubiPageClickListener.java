package com.ralviza.typingtrain;

import android.view.View;

class WubiPageClickListener implements View.OnClickListener
{
  final WubiPage page;

  WubiPageClickListener(WubiPage page)
  {
    this.page = page;
  }

  @Override
  public void onClick(View view)
  {
    // Same six ids and handlers as the user page; other ids are ignored.
    switch(view.getId())
    {
      case 2131427367:
        this.page.onFirstButtonClick();
        break;
      case 2131427368:
        this.page.onSecondButtonClick();
        break;
      case 2131427369:
        this.page.onThirdButtonClick();
        break;
      case 2131427422:
        this.page.onFourthButtonClick();
        break;
      case 2131427482:
        this.page.onFifthButtonClick();
        break;
      case 2131427483:
        this.page.onSixthButtonClick();
        break;
    }
  }
}
