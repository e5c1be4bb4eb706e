/*
 * Produces UserPaymentNavigatorImpl objects for Dagger by pairing a ConfigRepository provider with
 * a Junction provider. The create method keeps both providers, and every get call resolves them
 * again and passes the results to newInstance, which builds a fresh navigator.
 */
package com.ralvivel.consumer.linking.navigators;

import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserPaymentNavigatorImpl_Factory implements Factory<UserPaymentNavigatorImpl> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Junction> junctionProvider;

  /**
   * Reachable only through the static create method.
   */
  private UserPaymentNavigatorImpl_Factory(Provider<ConfigRepository> configRepositoryProvider,
      Provider<Junction> junctionProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.junctionProvider = junctionProvider;
  }

  @Override
  public UserPaymentNavigatorImpl get() {
    return newInstance(configRepositoryProvider.get(), junctionProvider.get());
  }

  public static UserPaymentNavigatorImpl_Factory create(
      Provider<ConfigRepository> configRepositoryProvider, Provider<Junction> junctionProvider) {
    return new UserPaymentNavigatorImpl_Factory(configRepositoryProvider, junctionProvider);
  }

  /**
   * Lets callers that already hold both dependencies build a navigator directly, with no providers
   * involved.
   */
  public static UserPaymentNavigatorImpl newInstance(ConfigRepository configRepository,
      Junction junction) {
    return new UserPaymentNavigatorImpl(configRepository, junction);
  }
}
