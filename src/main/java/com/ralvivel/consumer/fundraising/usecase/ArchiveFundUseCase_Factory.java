/*
 * Supplies ArchiveFundUseCase objects to Dagger by passing the ActiveRepository from the held
 * Provider to the use case constructor.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ArchiveFundUseCase_Factory implements Factory<ArchiveFundUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private ArchiveFundUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ArchiveFundUseCase get() {
    // Each call asks the provider again and builds a new use case. Whether the repository is
    // shared depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static ArchiveFundUseCase_Factory create(
      Provider<ActiveRepository> repositoryProvider) {
    return new ArchiveFundUseCase_Factory(repositoryProvider);
  }

  public static ArchiveFundUseCase newInstance(ActiveRepository repository) {
    return new ArchiveFundUseCase(repository);
  }
}
