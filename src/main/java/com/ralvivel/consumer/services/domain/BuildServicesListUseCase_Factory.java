/*
 * Builds BuildServicesListUseCase objects from a preferences provider and a services repository
 * provider. get() resolves both providers on each call and delegates to newInstance, which can
 * also be called directly with already-resolved values. The private constructor leaves create as
 * the only way to obtain a factory.
 */
package com.ralvivel.consumer.services.domain;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.services.api.ServicesRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BuildServicesListUseCase_Factory implements Factory<BuildServicesListUseCase> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ServicesRepository> servicesRepositoryProvider;

  private BuildServicesListUseCase_Factory(
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ServicesRepository> servicesRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.servicesRepositoryProvider = servicesRepositoryProvider;
  }

  @Override
  public BuildServicesListUseCase get() {
    // Both providers are read anew on each call, preferences first and then the repository,
    // matching newInstance's parameter order; every call returns a separate use case.
    return newInstance(preferencesProvider.get(), servicesRepositoryProvider.get());
  }

  public static BuildServicesListUseCase_Factory create(
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ServicesRepository> servicesRepositoryProvider) {
    return new BuildServicesListUseCase_Factory(preferencesProvider, servicesRepositoryProvider);
  }

  public static BuildServicesListUseCase newInstance(PreferencesDataSource preferences,
      ServicesRepository servicesRepository) {
    return new BuildServicesListUseCase(preferences, servicesRepository);
  }
}
