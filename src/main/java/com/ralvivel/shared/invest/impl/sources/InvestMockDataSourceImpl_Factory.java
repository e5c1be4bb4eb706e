/*
 * Same pattern for InvestMockDataSourceImpl: it has no dependencies, and each get call constructs
 * a fresh instance through newInstance.
 */
package com.ralvivel.shared.invest.impl.sources;

import dagger.internal.Factory;

public final class InvestMockDataSourceImpl_Factory implements Factory<InvestMockDataSourceImpl> {
  @Override
  public InvestMockDataSourceImpl get() {
    return newInstance();
  }

  public static InvestMockDataSourceImpl_Factory create() {
    // Every caller shares the one field-less factory held in InstanceHolder; only the products
    // differ.
    return InstanceHolder.INSTANCE;
  }

  public static InvestMockDataSourceImpl newInstance() {
    return new InvestMockDataSourceImpl();
  }

  private static final class InstanceHolder {
    static final InvestMockDataSourceImpl_Factory INSTANCE = new InvestMockDataSourceImpl_Factory();
  }
}
