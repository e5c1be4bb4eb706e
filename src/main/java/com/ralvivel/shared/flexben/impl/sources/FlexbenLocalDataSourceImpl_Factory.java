/*
 * Dagger factory for FlexbenLocalDataSourceImpl, which needs no dependencies. Each get() builds a
 * new instance, while create() reuses one factory.
 */
package com.ralvivel.shared.flexben.impl.sources;

import dagger.internal.Factory;

public final class FlexbenLocalDataSourceImpl_Factory implements Factory<FlexbenLocalDataSourceImpl> {
  @Override
  public FlexbenLocalDataSourceImpl get() {
    return newInstance();
  }

  public static FlexbenLocalDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlexbenLocalDataSourceImpl newInstance() {
    return new FlexbenLocalDataSourceImpl();
  }

  /**
   * The first access to this class, made by create(), builds the only factory instance.
   */
  private static final class InstanceHolder {
    static final FlexbenLocalDataSourceImpl_Factory INSTANCE = new FlexbenLocalDataSourceImpl_Factory();
  }
}
