/*
 * Pairs two flags, hidden and active, that start false and are filled from stored preferences by
 * CodeLookup.
 */
package com.ralviza.typingtrain.codec;

class ButtonState
{
  boolean hidden;
  boolean active;

  public ButtonState()
  {
    this.hidden = false;
    this.active = false;
  }
}
