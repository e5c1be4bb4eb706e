/*
 * Dagger factory that builds a new OtpTimer on every get() call, while create() returns one shared
 * factory held by the nested holder class.
 */
package com.ralvivel.shared.core.impl;

import dagger.internal.Factory;

public final class OtpTimer_Factory implements Factory<OtpTimer> {
  @Override
  public OtpTimer get() {
    return newInstance();
  }

  public static OtpTimer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OtpTimer newInstance() {
    return new OtpTimer();
  }

  /**
   * Holder class defers building the single shared factory until create() first reads INSTANCE,
   * and the JVM runs that initialization only once.
   */
  private static final class InstanceHolder {
    static final OtpTimer_Factory INSTANCE = new OtpTimer_Factory();
  }
}
