/*
 * Builds MainInsetsProviderImpl instances for Dagger through one shared, stateless factory, with a
 * new provider object on each get.
 */
package com.ralvivel.shared.main.impl;

import dagger.internal.Factory;

public final class MainInsetsProviderImpl_Factory implements Factory<MainInsetsProviderImpl> {
  @Override
  public MainInsetsProviderImpl get() {
    return newInstance();
  }

  public static MainInsetsProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainInsetsProviderImpl newInstance() {
    return new MainInsetsProviderImpl();
  }

  /**
   * The holder is initialized only on the first call to create, and from then on that call returns
   * the same factory.
   */
  private static final class InstanceHolder {
    static final MainInsetsProviderImpl_Factory INSTANCE = new MainInsetsProviderImpl_Factory();
  }
}
