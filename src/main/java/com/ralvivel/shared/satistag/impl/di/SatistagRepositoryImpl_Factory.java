/*
 * Builds a new SatistagRepositoryImpl on each get() from whatever SatistagApiService its provider
 * returns. Nothing is cached, so the repository's lifetime depends on how the component scopes it.
 */
package com.ralvivel.shared.satistag.impl.di;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SatistagRepositoryImpl_Factory implements Factory<SatistagRepositoryImpl> {
  private final Provider<SatistagApiService> apiServiceProvider;

  private SatistagRepositoryImpl_Factory(Provider<SatistagApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SatistagRepositoryImpl get() {
    return newInstance(apiServiceProvider.get());
  }

  public static SatistagRepositoryImpl_Factory create(
      Provider<SatistagApiService> apiServiceProvider) {
    return new SatistagRepositoryImpl_Factory(apiServiceProvider);
  }

  /**
   * Constructs the repository directly from an already resolved service, without a provider.
   */
  public static SatistagRepositoryImpl newInstance(SatistagApiService apiService) {
    return new SatistagRepositoryImpl(apiService);
  }
}
