/*
 * Supplies BnplRepositoryImpl objects backed by a BnplApiService. get resolves the service
 * provider on each call and passes the service to newInstance, which calls the constructor.
 */
package com.ralvivel.shared.bnpl.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BnplRepositoryImpl_Factory implements Factory<BnplRepositoryImpl> {
  private final Provider<BnplApiService> apiProvider;

  private BnplRepositoryImpl_Factory(Provider<BnplApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BnplRepositoryImpl get() {
    // Every call returns a new repository instance.
    return newInstance(apiProvider.get());
  }

  public static BnplRepositoryImpl_Factory create(Provider<BnplApiService> apiProvider) {
    return new BnplRepositoryImpl_Factory(apiProvider);
  }

  public static BnplRepositoryImpl newInstance(BnplApiService api) {
    return new BnplRepositoryImpl(api);
  }
}
