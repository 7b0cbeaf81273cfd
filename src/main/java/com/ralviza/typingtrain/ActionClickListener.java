package com.ralviza.typingtrain;

import android.view.View;

/**
 * Finishes the owner on every click, whatever view was clicked.
 */
class ActionClickListener implements View.OnClickListener
{
  final BaseActivity owner;

  ActionClickListener(BaseActivity owner)
  {
    this.owner = owner;
  }

  @Override
  public void onClick(View clicked)
  {
    owner.finish();
  }
}
