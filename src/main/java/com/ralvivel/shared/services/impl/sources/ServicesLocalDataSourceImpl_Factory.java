/*
 * Creates ServicesLocalDataSourceImpl objects for Dagger, and each one gets the ServicesDao that
 * the stored provider returns when get() is called.
 */
package com.ralvivel.shared.services.impl.sources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesLocalDataSourceImpl_Factory implements Factory<ServicesLocalDataSourceImpl> {
  private final Provider<ServicesDao> daoProvider;

  private ServicesLocalDataSourceImpl_Factory(Provider<ServicesDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ServicesLocalDataSourceImpl get() {
    // The DAO is resolved again on every get(), so sharing depends on how the DAO is bound.
    return newInstance(daoProvider.get());
  }

  public static ServicesLocalDataSourceImpl_Factory create(Provider<ServicesDao> daoProvider) {
    return new ServicesLocalDataSourceImpl_Factory(daoProvider);
  }

  public static ServicesLocalDataSourceImpl newInstance(ServicesDao dao) {
    return new ServicesLocalDataSourceImpl(dao);
  }
}
