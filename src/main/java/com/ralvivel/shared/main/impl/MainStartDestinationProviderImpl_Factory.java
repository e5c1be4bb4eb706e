/*
 * Creates MainStartDestinationProviderImpl for Dagger by fetching a ConfigRepository from its
 * provider on every get and passing it to the constructor. newInstance lets callers build one
 * directly from a repository they already hold.
 */
package com.ralvivel.shared.main.impl;

import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MainStartDestinationProviderImpl_Factory implements Factory<MainStartDestinationProviderImpl> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private MainStartDestinationProviderImpl_Factory(
      Provider<ConfigRepository> configRepositoryProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MainStartDestinationProviderImpl get() {
    // The repository is requested anew on each call, so whether instances share one repository
    // depends on how that provider is scoped.
    return newInstance(configRepositoryProvider.get());
  }

  public static MainStartDestinationProviderImpl_Factory create(
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MainStartDestinationProviderImpl_Factory(configRepositoryProvider);
  }

  public static MainStartDestinationProviderImpl newInstance(ConfigRepository configRepository) {
    return new MainStartDestinationProviderImpl(configRepository);
  }
}
