/*
 * Builds ActiveRepositoryImpl objects from ten providers. Together they cover a context, the
 * ActiveApiService, local active, auth and preference storage, session variables, the auth
 * manager, and profile caching and persistence. create only stores the providers and resolves
 * nothing. Each get call resolves all ten in constructor order and hands the results to
 * newInstance, which calls the ActiveRepositoryImpl constructor. The factory keeps no instance, so
 * whether repositories share a dependency depends only on the providers' own scoping.
 */
package com.ralvivel.customer.appdata.active;

import android.content.Context;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.auth.OldAuthLocalDataSource;
import com.ralvivel.shared.auth.api.AuthManager;
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfilePersistenceManager;
import com.ralvivel.shared.profile.impl.sources.ProfileCacheCoordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveRepositoryImpl_Factory implements Factory<ActiveRepositoryImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the service handed to the repository second, right after the context.
   */
  private final Provider<ActiveApiService> apiProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  /**
   * Two distinct auth storage types are injected side by side. This one supplies
   * OldAuthLocalDataSource, while authLocalDataProvider below supplies AuthLocalDataSource.
   */
  private final Provider<OldAuthLocalDataSource> oldAuthLocalDataProvider;

  private final Provider<AuthLocalDataSource> authLocalDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private final Provider<ProfileCacheCoordinator> profileCacheCoordinatorProvider;

  private final Provider<ProfilePersistenceManager> persistenceManagerProvider;

  /**
   * Private, so create is the single construction path. The ten providers must arrive in the same
   * order as the fields they fill.
   */
  private ActiveRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ActiveApiService> apiProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<OldAuthLocalDataSource> oldAuthLocalDataProvider,
      Provider<AuthLocalDataSource> authLocalDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ProfileCacheCoordinator> profileCacheCoordinatorProvider,
      Provider<ProfilePersistenceManager> persistenceManagerProvider) {
    this.contextProvider = contextProvider;
    this.apiProvider = apiProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
    this.oldAuthLocalDataProvider = oldAuthLocalDataProvider;
    this.authLocalDataProvider = authLocalDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.authManagerProvider = authManagerProvider;
    this.profileCacheCoordinatorProvider = profileCacheCoordinatorProvider;
    this.persistenceManagerProvider = persistenceManagerProvider;
  }

  @Override
  public ActiveRepositoryImpl get() {
    // Resolves every provider on each call, left to right. If one provider throws, the later ones
    // are never asked and no repository is created.
    return newInstance(contextProvider.get(), apiProvider.get(), activeLocalDataSourceProvider.get(), oldAuthLocalDataProvider.get(), authLocalDataProvider.get(), preferencesProvider.get(), sessionVariablesProvider.get(), authManagerProvider.get(), profileCacheCoordinatorProvider.get(), persistenceManagerProvider.get());
  }

  public static ActiveRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ActiveApiService> apiProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider,
      Provider<OldAuthLocalDataSource> oldAuthLocalDataProvider,
      Provider<AuthLocalDataSource> authLocalDataProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<AuthManager> authManagerProvider,
      Provider<ProfileCacheCoordinator> profileCacheCoordinatorProvider,
      Provider<ProfilePersistenceManager> persistenceManagerProvider) {
    // Stores the providers without calling any of them, so building the factory triggers nothing
    // in the dependencies.
    return new ActiveRepositoryImpl_Factory(contextProvider, apiProvider, activeLocalDataSourceProvider, oldAuthLocalDataProvider, authLocalDataProvider, preferencesProvider, sessionVariablesProvider, authManagerProvider, profileCacheCoordinatorProvider, persistenceManagerProvider);
  }

  /**
   * Static path that builds the repository from ready objects and skips the providers. Arguments
   * follow the ActiveRepositoryImpl constructor's order.
   */
  public static ActiveRepositoryImpl newInstance(Context context, ActiveApiService api,
      ActiveLocalDataSource activeLocalDataSource, OldAuthLocalDataSource oldAuthLocalData,
      AuthLocalDataSource authLocalData, PreferencesDataSource preferences,
      SessionVariables sessionVariables, AuthManager authManager,
      ProfileCacheCoordinator profileCacheCoordinator,
      ProfilePersistenceManager persistenceManager) {
    return new ActiveRepositoryImpl(context, api, activeLocalDataSource, oldAuthLocalData, authLocalData, preferences, sessionVariables, authManager, profileCacheCoordinator, persistenceManager);
  }
}
