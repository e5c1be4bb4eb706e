/*
 * Builds HomeRepositoryImpl instances: create stores a provider of PreferencesDataSource, and each
 * get call asks that provider for a value and hands it to newInstance, which calls the constructor
 * directly.
 */
package com.ralvivel.consumer.home.data;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HomeRepositoryImpl_Factory implements Factory<HomeRepositoryImpl> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private HomeRepositoryImpl_Factory(Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public HomeRepositoryImpl get() {
    // A new repository is built on every call, so sharing of the preferences source depends only
    // on the provider.
    return newInstance(preferencesProvider.get());
  }

  public static HomeRepositoryImpl_Factory create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new HomeRepositoryImpl_Factory(preferencesProvider);
  }

  public static HomeRepositoryImpl newInstance(PreferencesDataSource preferences) {
    return new HomeRepositoryImpl(preferences);
  }
}
