/*
 * Integer ids for bindable properties, mirrored by name in DataBinderMapperImpl's lookup.
 */
package com.ralvivel.consumer.main;

public class BR {
  public static final int _all = 0;

  public static final int profile = 6422528;
}
