/*
 * Holds named int constants numbered consecutively from 0, with _all first and the remaining names
 * in alphabetical order from country (1) to uiModel (11).
 */
package com.ralvivel.consumer.models;

public class BR {
  public static final int _all = 0;

  public static final int country = 1;

  public static final int currentQuery = 2;

  public static final int handler = 3;

  public static final int isHint = 4;

  public static final int itemHandler = 5;

  public static final int payment = 6;

  public static final int profileId = 7;

  public static final int tag = 8;

  public static final int text = 9;

  public static final int tip = 10;

  public static final int uiModel = 11;
}
