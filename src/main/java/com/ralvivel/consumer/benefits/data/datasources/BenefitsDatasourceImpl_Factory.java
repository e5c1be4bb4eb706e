/*
 * Builds BenefitsDatasourceImpl instances for Dagger. create keeps a BenefitsApi provider, and
 * each get() asks it for an api and passes that api to newInstance, which calls the constructor.
 */
package com.ralvivel.consumer.benefits.data.datasources;

import com.ralvivel.consumer.benefits.data.network.BenefitsApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BenefitsDatasourceImpl_Factory implements Factory<BenefitsDatasourceImpl> {
  private final Provider<BenefitsApi> apiProvider;

  private BenefitsDatasourceImpl_Factory(Provider<BenefitsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public BenefitsDatasourceImpl get() {
    return newInstance(apiProvider.get());
  }

  public static BenefitsDatasourceImpl_Factory create(Provider<BenefitsApi> apiProvider) {
    return new BenefitsDatasourceImpl_Factory(apiProvider);
  }

  /**
   * Takes a ready api, so callers can build the datasource without any provider.
   */
  public static BenefitsDatasourceImpl newInstance(BenefitsApi api) {
    return new BenefitsDatasourceImpl(api);
  }
}
