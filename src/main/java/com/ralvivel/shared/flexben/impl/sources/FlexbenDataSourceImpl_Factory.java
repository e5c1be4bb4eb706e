/*
 * Dagger factory that creates a FlexbenDataSourceImpl around a FlexbenApiService taken from the
 * held provider. Because the factory carries that provider, create() makes a new factory on each
 * call.
 */
package com.ralvivel.shared.flexben.impl.sources;

import com.ralvivel.shared.flexben.impl.FlexbenApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlexbenDataSourceImpl_Factory implements Factory<FlexbenDataSourceImpl> {
  private final Provider<FlexbenApiService> apiProvider;

  private FlexbenDataSourceImpl_Factory(Provider<FlexbenApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FlexbenDataSourceImpl get() {
    // The API service is resolved here, once for each data source built.
    return newInstance(apiProvider.get());
  }

  public static FlexbenDataSourceImpl_Factory create(Provider<FlexbenApiService> apiProvider) {
    return new FlexbenDataSourceImpl_Factory(apiProvider);
  }

  public static FlexbenDataSourceImpl newInstance(FlexbenApiService api) {
    return new FlexbenDataSourceImpl(api);
  }
}
