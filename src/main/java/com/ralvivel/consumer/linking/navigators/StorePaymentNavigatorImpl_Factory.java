/*
 * Builds StorePaymentNavigatorImpl objects for Dagger from two providers, one for ConfigRepository
 * and one for Junction. The create method stores the providers, and each get call asks both
 * providers again and builds a new navigator through newInstance.
 */
package com.ralvivel.consumer.linking.navigators;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StorePaymentNavigatorImpl_Factory implements Factory<StorePaymentNavigatorImpl> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Junction> junctionProvider;

  /**
   * Private, so instances come only from create.
   */
  private StorePaymentNavigatorImpl_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<Junction> junctionProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.junctionProvider = junctionProvider;
  }

  @Override
  public StorePaymentNavigatorImpl get() {
    return newInstance(configRepositoryProvider.get(), junctionProvider.get());
  }

  public static StorePaymentNavigatorImpl_Factory create(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Junction> junctionProvider) {
    return new StorePaymentNavigatorImpl_Factory(configRepositoryProvider, junctionProvider);
  }

  /**
   * Static, so a navigator can be built straight from dependencies that are already resolved,
   * without going through the providers.
   */
  public static StorePaymentNavigatorImpl newInstance(ConfigRepository configRepository,
      Junction junction) {
    return new StorePaymentNavigatorImpl(configRepository, junction);
  }
}
