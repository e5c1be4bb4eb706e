/*
 * Creates GetWalletPreferenceUseCase objects. create keeps an ActiveRepository provider, and get
 * asks it for a repository each time and builds a fresh use case through newInstance.
 */
package com.ralvivel.consumer.benefits.domain.usecases;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetWalletPreferenceUseCase_Factory implements Factory<GetWalletPreferenceUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private GetWalletPreferenceUseCase_Factory(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public GetWalletPreferenceUseCase get() {
    return newInstance(activeRepositoryProvider.get());
  }

  /**
   * This is the only way to obtain the factory, since the constructor is private. The provider is
   * stored without any validation.
   */
  public static GetWalletPreferenceUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new GetWalletPreferenceUseCase_Factory(activeRepositoryProvider);
  }

  public static GetWalletPreferenceUseCase newInstance(ActiveRepository activeRepository) {
    return new GetWalletPreferenceUseCase(activeRepository);
  }
}
