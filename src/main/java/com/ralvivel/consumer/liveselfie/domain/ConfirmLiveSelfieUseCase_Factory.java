/*
 * Builds ConfirmLiveSelfieUseCase objects for the dependency container. The create method wraps a
 * provider of ActiveRepository. Each get call asks that provider for a repository and passes it to
 * newInstance, which calls the use case constructor.
 */
package com.ralvivel.consumer.liveselfie.domain;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfirmLiveSelfieUseCase_Factory implements Factory<ConfirmLiveSelfieUseCase> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private ConfirmLiveSelfieUseCase_Factory(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public ConfirmLiveSelfieUseCase get() {
    // The provider is queried on every call, so each result is a new use case, and whether those
    // share one repository depends on the provider.
    return newInstance(activeRepositoryProvider.get());
  }

  public static ConfirmLiveSelfieUseCase_Factory create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ConfirmLiveSelfieUseCase_Factory(activeRepositoryProvider);
  }

  public static ConfirmLiveSelfieUseCase newInstance(ActiveRepository activeRepository) {
    return new ConfirmLiveSelfieUseCase(activeRepository);
  }
}
