/*
 * Forwards clicks from six buttons to WubiPage's numbered handlers by view id. Other ids are
 * ignored.
 */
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
    // Each case ends with break, so only one handler runs per click, and an unmatched id runs
    // none.
    switch(view.getId())
    {
      case R.id.btn_item1:
        this.page.onFirstButtonClick();
        break;
      case R.id.btn_item2:
        this.page.onSecondButtonClick();
        break;
      case R.id.btn_item3:
        this.page.onThirdButtonClick();
        break;
      case R.id.btn_item4:
        this.page.onFourthButtonClick();
        break;
      case R.id.btn_item5:
        this.page.onFifthButtonClick();
        break;
      case R.id.btn_item6:
        this.page.onSixthButtonClick();
        break;
    }
  }
}
