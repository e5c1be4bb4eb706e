/*
 * Builds ToggleFavoriteUseCase objects from a single services repository provider, resolving it on
 * each get() and passing the result to newInstance.
 */
package com.ralvivel.consumer.services.domain;

import com.ralvivel.shared.services.api.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ToggleFavoriteUseCase_Factory implements Factory<ToggleFavoriteUseCase> {
  private final Provider<ServicesRepository> servicesRepositoryProvider;

  private ToggleFavoriteUseCase_Factory(
      Provider<ServicesRepository> servicesRepositoryProvider) {
    this.servicesRepositoryProvider = servicesRepositoryProvider;
  }

  @Override
  public ToggleFavoriteUseCase get() {
    // The repository is fetched again on every call, so each returned use case is a new object.
    return newInstance(servicesRepositoryProvider.get());
  }

  public static ToggleFavoriteUseCase_Factory create(
      Provider<ServicesRepository> servicesRepositoryProvider) {
    return new ToggleFavoriteUseCase_Factory(servicesRepositoryProvider);
  }

  public static ToggleFavoriteUseCase newInstance(ServicesRepository servicesRepository) {
    return new ToggleFavoriteUseCase(servicesRepository);
  }
}
