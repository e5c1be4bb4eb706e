/*
 * Supplies StoreRepositoryImpl instances to Dagger by passing a StoresDao and a StoreApiService,
 * in that order, to its constructor. Unlike the view model factories, it injects no fields
 * afterwards. get builds a new repository on every call and asks both providers each time.
 */
package com.ralvivel.consumer.stores.data;

import com.ralvivel.shared.stores.impl.StoresDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  private final Provider<StoresDao> daoProvider;

  private final Provider<StoreApiService> apiProvider;

  private StoreRepositoryImpl_Factory(Provider<StoresDao> daoProvider,
      Provider<StoreApiService> apiProvider) {
    this.daoProvider = daoProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    return newInstance(daoProvider.get(), apiProvider.get());
  }

  public static StoreRepositoryImpl_Factory create(Provider<StoresDao> daoProvider,
      Provider<StoreApiService> apiProvider) {
    return new StoreRepositoryImpl_Factory(daoProvider, apiProvider);
  }

  public static StoreRepositoryImpl newInstance(StoresDao dao, StoreApiService api) {
    return new StoreRepositoryImpl(dao, api);
  }
}
