/*
 * Assembles the OldAuthRepository from five collaborators: a remote AuthDataSource, an older and a
 * newer local auth store, a PreferencesDataSource and an AuthManager. create() stores one provider
 * for each, and get() resolves all five. It passes them to the static provideAuthRepository, which
 * calls the shared ApplicationModule instance and rejects a null result. OldAuthRepository is also
 * the type the ProfileData factory in this package takes as input.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.customer.appdata.auth.AuthDataSource;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.auth.OldAuthLocalDataSource;
import com.ralvivel.shared.auth.api.AuthManager;
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAuthRepositoryFactory implements Factory<OldAuthRepository> {
  private final Provider<AuthDataSource> remoteDataSourceProvider;

  /**
   * Kept beside localDataProvider. Both the old and the new local stores reach the module method,
   * so each must stay wired in.
   */
  private final Provider<OldAuthLocalDataSource> oldLocalDataProvider;

  private final Provider<AuthLocalDataSource> localDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<AuthManager> authManagerProvider;

  private ApplicationModule_ProvideAuthRepositoryFactory(Provider<AuthDataSource> remoteDataSourceProvider, Provider<OldAuthLocalDataSource> oldLocalDataProvider, Provider<AuthLocalDataSource> localDataProvider, Provider<PreferencesDataSource> preferencesProvider, Provider<AuthManager> authManagerProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.oldLocalDataProvider = oldLocalDataProvider;
    this.localDataProvider = localDataProvider;
    this.preferencesProvider = preferencesProvider;
    this.authManagerProvider = authManagerProvider;
  }

  @Override
  public OldAuthRepository get() {
    // Arguments are evaluated left to right, so providers are queried in declaration order:
    // remote, old local, local, preferences, auth manager. If any provider throws, later ones are
    // never asked and the module is not called.
    return provideAuthRepository(remoteDataSourceProvider.get(), oldLocalDataProvider.get(), localDataProvider.get(), preferencesProvider.get(), authManagerProvider.get());
  }

  public static ApplicationModule_ProvideAuthRepositoryFactory create(Provider<AuthDataSource> remoteDataSourceProvider, Provider<OldAuthLocalDataSource> oldLocalDataProvider, Provider<AuthLocalDataSource> localDataProvider, Provider<PreferencesDataSource> preferencesProvider, Provider<AuthManager> authManagerProvider) {
    return new ApplicationModule_ProvideAuthRepositoryFactory(remoteDataSourceProvider, oldLocalDataProvider, localDataProvider, preferencesProvider, authManagerProvider);
  }

  public static OldAuthRepository provideAuthRepository(AuthDataSource remoteDataSource, OldAuthLocalDataSource oldLocalData, AuthLocalDataSource localData, PreferencesDataSource preferences, AuthManager authManager) {
    // Static, so callers holding all five objects can build the repository without providers. The
    // parameter order follows the module method. A null from the module becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthRepository(remoteDataSource, oldLocalData, localData, preferences, authManager));
  }
}
