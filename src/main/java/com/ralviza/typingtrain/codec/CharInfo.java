/*
 * Carries what is known about one character: its text, its codes, a decoded preview bitmap and a
 * list of glyph images.
 */
package com.ralviza.typingtrain.codec;

import android.graphics.Bitmap;

import java.util.ArrayList;

public class CharInfo
{
  public ArrayList<String> codes = new ArrayList<String>();
  public Bitmap preview = null;
  public String text = "";
  public ArrayList images = null;
}
