/*
 * Integer ids for the binding variables handler and uiModel, plus _all as zero.
 */
package com.ralvivel.consumer.login;

public class BR {
  public static final int _all=0;

  public static final int handler=7012352;

  public static final int uiModel=7012353;
}
