/*
 * Integer ids for the data-binding variables handler, item and uiModel, plus _all.
 */
package com.ralvivel.consumer.postalslip;

public class BR {
  public static final int _all = 0;

  public static final int handler = 7536640;

  public static final int item = 7536641;

  public static final int uiModel = 7536642;
}
