/*
 * Creates ProfileRepositoryImpl for Dagger from seven dependencies: an API service, preferences,
 * three profile data sources, a BrazeUserManager and a persistence manager. create() stores one
 * provider per dependency. get() resolves every provider once, in constructor order, and passes
 * the values to newInstance, which calls the constructor directly. Nothing is cached here, so each
 * get() builds a new repository and asks every provider again. newInstance can also be called on
 * its own to build a repository from plain values without going through any provider.
 */
package com.ralvivel.shared.profile.impl;

import com.ralvivel.customer.analytics.BrazeUserManager;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfilePersistenceManager;
import com.ralvivel.shared.profile.impl.sources.ProfileDataSource;
import com.ralvivel.shared.profile.impl.sources.ProfileLocalDataSource;
import com.ralvivel.shared.profile.impl.sources.ProfileMockDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileRepositoryImpl_Factory implements Factory<ProfileRepositoryImpl> {
  private final Provider<ProfileApiService> apiProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * The local, plain and mock data sources are three separate bindings that are all injected
   * together. This factory does not choose between them.
   */
  private final Provider<ProfileLocalDataSource> localDataSourceProvider;

  private final Provider<ProfileDataSource> dataSourceProvider;

  private final Provider<ProfileMockDataSource> mockDataSourceProvider;

  private final Provider<BrazeUserManager> brazeUserManagerProvider;

  /**
   * Typed by the ProfilePersistenceManager interface, so whichever implementation is bound to that
   * interface is what gets injected.
   */
  private final Provider<ProfilePersistenceManager> persistenceManagerProvider;

  private ProfileRepositoryImpl_Factory(Provider<ProfileApiService> apiProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileLocalDataSource> localDataSourceProvider,
      Provider<ProfileDataSource> dataSourceProvider,
      Provider<ProfileMockDataSource> mockDataSourceProvider,
      Provider<BrazeUserManager> brazeUserManagerProvider,
      Provider<ProfilePersistenceManager> persistenceManagerProvider) {
    this.apiProvider = apiProvider;
    this.preferencesProvider = preferencesProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.mockDataSourceProvider = mockDataSourceProvider;
    this.brazeUserManagerProvider = brazeUserManagerProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public ProfileRepositoryImpl get() {
    // All seven providers are resolved before construction, so an exception from any one of them
    // leaves get() and no repository is built.
    return newInstance(apiProvider.get(), preferencesProvider.get(), localDataSourceProvider.get(), dataSourceProvider.get(), mockDataSourceProvider.get(), brazeUserManagerProvider.get(), persistenceManagerProvider.get());
  }

  public static ProfileRepositoryImpl_Factory create(Provider<ProfileApiService> apiProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileLocalDataSource> localDataSourceProvider,
      Provider<ProfileDataSource> dataSourceProvider,
      Provider<ProfileMockDataSource> mockDataSourceProvider,
      Provider<BrazeUserManager> brazeUserManagerProvider,
      Provider<ProfilePersistenceManager> persistenceManagerProvider) {
    return new ProfileRepositoryImpl_Factory(apiProvider, preferencesProvider, localDataSourceProvider, dataSourceProvider, mockDataSourceProvider, brazeUserManagerProvider, persistenceManagerProvider);
  }

  /**
   * Argument order must match the ProfileRepositoryImpl constructor; the values are passed through
   * without checks.
   */
  public static ProfileRepositoryImpl newInstance(ProfileApiService api,
      PreferencesDataSource preferences, ProfileLocalDataSource localDataSource,
      ProfileDataSource dataSource, ProfileMockDataSource mockDataSource,
      BrazeUserManager brazeUserManager, ProfilePersistenceManager persistenceManager) {
    return new ProfileRepositoryImpl(api, preferences, localDataSource, dataSource, mockDataSource, brazeUserManager, persistenceManager);
  }
}
