/*
 * Builds InvestLocalDataSourceImpl, which takes no dependencies; get returns a new object on every
 * call through newInstance.
 */
package com.ralvivel.shared.invest.impl.sources;

import dagger.internal.Factory;

public final class InvestLocalDataSourceImpl_Factory implements Factory<InvestLocalDataSourceImpl> {
  @Override
  public InvestLocalDataSourceImpl get() {
    return newInstance();
  }

  public static InvestLocalDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvestLocalDataSourceImpl newInstance() {
    return new InvestLocalDataSourceImpl();
  }

  /**
   * Holder class: the JVM initializes the shared factory once, on first access through create.
   */
  private static final class InstanceHolder {
    static final InvestLocalDataSourceImpl_Factory INSTANCE = new InvestLocalDataSourceImpl_Factory();
  }
}
