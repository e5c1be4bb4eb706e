/*
 * Creates ServicesRemoteDataSourceImpl objects for Dagger by taking a ServicesApiService from the
 * stored provider at each get() call.
 */
package com.ralvivel.shared.services.impl.sources;

import com.ralvivel.shared.services.impl.ServicesApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesRemoteDataSourceImpl_Factory implements Factory<ServicesRemoteDataSourceImpl> {
  private final Provider<ServicesApiService> apiProvider;

  private ServicesRemoteDataSourceImpl_Factory(Provider<ServicesApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ServicesRemoteDataSourceImpl get() {
    // Each new remote data source gets whatever service instance the provider returns at that
    // moment.
    return newInstance(apiProvider.get());
  }

  public static ServicesRemoteDataSourceImpl_Factory create(
      Provider<ServicesApiService> apiProvider) {
    return new ServicesRemoteDataSourceImpl_Factory(apiProvider);
  }

  /**
   * Static entry point for callers that already hold the API service and want to skip the
   * provider.
   */
  public static ServicesRemoteDataSourceImpl newInstance(ServicesApiService api) {
    return new ServicesRemoteDataSourceImpl(api);
  }
}
