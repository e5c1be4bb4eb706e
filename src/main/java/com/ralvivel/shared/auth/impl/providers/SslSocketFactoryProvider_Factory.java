/*
 * Supplies SslSocketFactoryProvider objects without dependencies. The factory holds no state, so
 * create always returns the same instance, while get builds a new provider each time.
 */
package com.ralvivel.shared.auth.impl.providers;

import dagger.internal.Factory;

/**
 * SslSocketFactoryProvider_Factory
 *
 * Instantiates the SslSocketFactoryProvider ensuring the presence of all dependencies.
 */
public final class SslSocketFactoryProvider_Factory implements Factory<SslSocketFactoryProvider> {
  @Override
  public SslSocketFactoryProvider get() {
    return newInstance();
  }

  public static SslSocketFactoryProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SslSocketFactoryProvider newInstance() {
    return new SslSocketFactoryProvider();
  }

  /**
   * The JVM initializes this nested class lazily and only once, on first access from create.
   */
  private static final class InstanceHolder {
    static final SslSocketFactoryProvider_Factory INSTANCE = new SslSocketFactoryProvider_Factory();
  }
}
