/*
 * The three coding variants. CodeLookup uses them to pick dictionary lists and the v86, v98 or v06
 * asset folder.
 */
package com.ralviza.typingtrain.codec;

public enum CodeScheme
{
  COMP_WB86,
  COMP_WB98, COMP_XSJ;
}
