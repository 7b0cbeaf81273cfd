package com.ralviza.typingtrain;

import android.view.View;

/**
 * Forwards every click to the owner, whatever view was clicked.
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
