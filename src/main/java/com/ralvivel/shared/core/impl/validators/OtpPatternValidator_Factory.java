/*
 * Dagger factory that returns a new OtpPatternValidator on each get(), while create() returns the
 * same dependency-free factory object every time.
 */
package com.ralvivel.shared.core.impl.validators;

import dagger.internal.Factory;

public final class OtpPatternValidator_Factory implements Factory<OtpPatternValidator> {
  @Override
  public OtpPatternValidator get() {
    return newInstance();
  }

  public static OtpPatternValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static, so a caller can build an instance without a factory object; each call allocates a new
   * validator.
   */
  public static OtpPatternValidator newInstance() {
    return new OtpPatternValidator();
  }

  private static final class InstanceHolder {
    static final OtpPatternValidator_Factory INSTANCE = new OtpPatternValidator_Factory();
  }
}
