/*
 * Lists nine practice modes: single, word and chapter variants for each of three input prefixes.
 */
package com.ralviza.typingtrain;

public enum TrainMode
{
  en_input_single,
  en_input_word,
  en_input_chapter,
  cn_input_single,
  cn_input_word,
  cn_input_chapter,
  wb_input_single,
  wb_input_word,
  wb_input_chapter;
}
