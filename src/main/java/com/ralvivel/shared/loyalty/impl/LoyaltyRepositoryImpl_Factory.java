/*
 * Builds LoyaltyRepositoryImpl from a LoyaltyApiService and a PreferencesDataSource. create stores
 * both providers. Each get call resolves the API first and the preferences second, then passes
 * them in that order to newInstance, which constructs a new repository.
 */
package com.ralvivel.shared.loyalty.impl;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<LoyaltyApiService> apiProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private LoyaltyRepositoryImpl_Factory(Provider<LoyaltyApiService> apiProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    return newInstance(apiProvider.get(), preferencesProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(Provider<LoyaltyApiService> apiProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new LoyaltyRepositoryImpl_Factory(apiProvider, preferencesProvider);
  }

  /**
   * Argument order matches the constructor: API service first, preferences second. The two have
   * different types, so swapping them fails to compile.
   */
  public static LoyaltyRepositoryImpl newInstance(LoyaltyApiService api,
      PreferencesDataSource preferences) {
    return new LoyaltyRepositoryImpl(api, preferences);
  }
}
