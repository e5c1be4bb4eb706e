/*
 * Assembles RalvivelPlusRepositoryImpl for the dependency graph from an API service, a crypto
 * manager, preferences and session variables. get() passes the resolved values to newInstance,
 * which calls the constructor. Each call yields a new repository, and no instance is kept here.
 */
package com.ralvivel.shared.satispayplus.impl;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds RalvivelPlusRepositoryImpl from four providers, none resolved until get(). CryptoManager
 * is requested by interface, so the implementation bound to it is the one injected.
 */
public final class RalvivelPlusRepositoryImpl_Factory implements Factory<RalvivelPlusRepositoryImpl> {
  private final Provider<RalvivelPlusApiService> apiProvider;

  private final Provider<CryptoManager> cryptoManagerProvider;

  private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

  /**
   * The same SessionVariables type also feeds HasValidIbanUseCaseImpl and
   * ProfileCacheCoordinatorImpl through their factories. Whether they all see one object depends
   * on how that binding is scoped.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private RalvivelPlusRepositoryImpl_Factory(Provider<RalvivelPlusApiService> apiProvider,
      Provider<CryptoManager> cryptoManagerProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.apiProvider = apiProvider;
    this.cryptoManagerProvider = cryptoManagerProvider;
    this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public RalvivelPlusRepositoryImpl get() {
    // The providers are asked in constructor order. An exception from any of the four leaves get()
    // before the constructor runs, so no repository is built.
    return newInstance(apiProvider.get(), cryptoManagerProvider.get(), preferencesDataSourceProvider.get(), sessionVariablesProvider.get());
  }

  public static RalvivelPlusRepositoryImpl_Factory create(
      Provider<RalvivelPlusApiService> apiProvider, Provider<CryptoManager> cryptoManagerProvider,
      Provider<PreferencesDataSource> preferencesDataSourceProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new RalvivelPlusRepositoryImpl_Factory(apiProvider, cryptoManagerProvider, preferencesDataSourceProvider, sessionVariablesProvider);
  }

  /**
   * Parameter order matches the repository constructor. Callers building the repository by hand
   * can pass any CryptoManager implementation, not only CryptoManagerImpl.
   */
  public static RalvivelPlusRepositoryImpl newInstance(RalvivelPlusApiService api,
      CryptoManager cryptoManager, PreferencesDataSource preferencesDataSource,
      SessionVariables sessionVariables) {
    return new RalvivelPlusRepositoryImpl(api, cryptoManager, preferencesDataSource, sessionVariables);
  }
}
