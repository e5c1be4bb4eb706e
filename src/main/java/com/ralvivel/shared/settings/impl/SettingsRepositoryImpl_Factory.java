/*
 * Supplies SettingsRepositoryImpl objects to Dagger. Each get() takes a SettingsApiService from
 * the held provider and passes it to newInstance, so every call builds a new repository.
 */
package com.ralvivel.shared.settings.impl;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SettingsRepositoryImpl_Factory implements Factory<SettingsRepositoryImpl> {
  private final Provider<SettingsApiService> apiServiceProvider;

  private SettingsRepositoryImpl_Factory(Provider<SettingsApiService> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public SettingsRepositoryImpl get() {
    // The provider is asked again on every call rather than once at construction, so each
    // repository gets whatever service the provider returns at that moment.
    return newInstance(apiServiceProvider.get());
  }

  public static SettingsRepositoryImpl_Factory create(
      Provider<SettingsApiService> apiServiceProvider) {
    return new SettingsRepositoryImpl_Factory(apiServiceProvider);
  }

  public static SettingsRepositoryImpl newInstance(SettingsApiService apiService) {
    return new SettingsRepositoryImpl(apiService);
  }
}
