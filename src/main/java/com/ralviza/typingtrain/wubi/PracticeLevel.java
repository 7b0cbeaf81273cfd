/*
 * The four SingleWubi practice stages in progression order; SingleWubi maps them to dialog rows 0
 * to 3.
 */
package com.ralviza.typingtrain.wubi;

public enum PracticeLevel {
    WB_JM1, WB_JM2, WB_JM3, single
}
