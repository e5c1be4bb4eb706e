/*
 * Dagger factory that creates a new PhonePatternValidatorImpl on every get() call; the factory
 * itself is a single shared instance returned by create().
 */
package com.ralvivel.shared.core.impl.validators;

import dagger.internal.Factory;

public final class PhonePatternValidatorImpl_Factory implements Factory<PhonePatternValidatorImpl> {
  @Override
  public PhonePatternValidatorImpl get() {
    return newInstance();
  }

  public static PhonePatternValidatorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhonePatternValidatorImpl newInstance() {
    return new PhonePatternValidatorImpl();
  }

  /**
   * This class loads only when create() first reads INSTANCE, so the factory is built exactly
   * once.
   */
  private static final class InstanceHolder {
    static final PhonePatternValidatorImpl_Factory INSTANCE = new PhonePatternValidatorImpl_Factory();
  }
}
