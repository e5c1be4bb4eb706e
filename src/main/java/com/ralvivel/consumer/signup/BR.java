package com.ralvivel.consumer.signup;

/**
 * A generated class to hold constant values for all <code>BR</code> constants used in binding
 * expressions.
 */
public class BR {
  public static final int _all = 0;

  /**
   * Binding variable id; must equal the key mapped to "uiModel" in
   * DataBinderMapperImpl.InnerBrLookup.
   */
  public static final int uiModel = 7208960;

}
