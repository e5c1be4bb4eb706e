/*
 * Creates InvestDataSourceImpl around an InvestApiService: get resolves the service from
 * apiProvider on every call and hands it to newInstance, which calls the constructor, so no
 * instance is cached here.
 */
package com.ralvivel.shared.invest.impl.sources;

import com.ralvivel.shared.invest.impl.InvestApiService;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InvestDataSourceImpl_Factory implements Factory<InvestDataSourceImpl> {
  private final Provider<InvestApiService> apiProvider;

  private InvestDataSourceImpl_Factory(Provider<InvestApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public InvestDataSourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static InvestDataSourceImpl_Factory create(Provider<InvestApiService> apiProvider) {
    return new InvestDataSourceImpl_Factory(apiProvider);
  }

  /**
   * Usable without a provider when the service is already in hand.
   */
  public static InvestDataSourceImpl newInstance(InvestApiService api) {
    return new InvestDataSourceImpl(api);
  }
}
