/*
 * Supplies SignupDataGeneratorImpl, which needs no dependencies, and builds a new one on each
 * get().
 */
package com.ralvivel.shared.signup.impl;

import dagger.internal.Factory;

public final class SignupDataGeneratorImpl_Factory implements Factory<SignupDataGeneratorImpl> {
  @Override
  public SignupDataGeneratorImpl get() {
    return newInstance();
  }

  public static SignupDataGeneratorImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SignupDataGeneratorImpl newInstance() {
    return new SignupDataGeneratorImpl();
  }

  /**
   * The holder class is not loaded until create() is first called. JVM class initialisation then
   * builds the single shared factory once, thread-safely and without locking.
   */
  private static final class InstanceHolder {
    static final SignupDataGeneratorImpl_Factory INSTANCE = new SignupDataGeneratorImpl_Factory();
  }
}
