/*
 * Supplies SavingsLocalDataSourceImpl objects to Dagger; each get() builds a new instance with no
 * dependencies, while create() returns a single shared factory.
 */
package com.ralvivel.shared.savings.impl.source;

import dagger.internal.Factory;

public final class SavingsLocalDataSourceImpl_Factory implements Factory<SavingsLocalDataSourceImpl> {
  @Override
  public SavingsLocalDataSourceImpl get() {
    return newInstance();
  }

  public static SavingsLocalDataSourceImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SavingsLocalDataSourceImpl newInstance() {
    return new SavingsLocalDataSourceImpl();
  }

  /**
   * The holder class builds the shared factory the first time create() reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final SavingsLocalDataSourceImpl_Factory INSTANCE = new SavingsLocalDataSourceImpl_Factory();
  }
}
