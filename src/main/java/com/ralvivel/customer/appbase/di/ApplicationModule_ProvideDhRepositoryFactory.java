/*
 * Assembles the DhRepository from a remote DhDataSource, a DhLocalDataSource, an
 * AuthLocalDataSource and a PreferencesDataSource. create() records a provider for each, and get()
 * resolves all four. It hands them to the static provideDhRepository, which delegates to the
 * shared ApplicationModule instance and refuses a null result. AuthLocalDataSource and
 * PreferencesDataSource are also inputs of the OldAuthRepository factory, so both repositories
 * draw on those two types.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.customer.appdata.auth.DhDataSource;
import com.ralvivel.customer.appdata.auth.DhLocalDataSource;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDhRepositoryFactory implements Factory<DhRepository> {
  private final Provider<DhDataSource> dhDataSourceProvider;

  private final Provider<DhLocalDataSource> dhLocalDataSourceProvider;

  /**
   * The same provider type the OldAuthRepository factory takes for its newer local store.
   */
  private final Provider<AuthLocalDataSource> authLocalDataProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private ApplicationModule_ProvideDhRepositoryFactory(Provider<DhDataSource> dhDataSourceProvider, Provider<DhLocalDataSource> dhLocalDataSourceProvider, Provider<AuthLocalDataSource> authLocalDataProvider, Provider<PreferencesDataSource> preferencesProvider) {
    this.dhDataSourceProvider = dhDataSourceProvider;
    this.dhLocalDataSourceProvider = dhLocalDataSourceProvider;
    this.authLocalDataProvider = authLocalDataProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DhRepository get() {
    // Providers are asked left to right in field order. If one throws, the rest are not asked and
    // the module call is skipped.
    return provideDhRepository(dhDataSourceProvider.get(), dhLocalDataSourceProvider.get(), authLocalDataProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvideDhRepositoryFactory create(Provider<DhDataSource> dhDataSourceProvider, Provider<DhLocalDataSource> dhLocalDataSourceProvider, Provider<AuthLocalDataSource> authLocalDataProvider, Provider<PreferencesDataSource> preferencesProvider) {
    return new ApplicationModule_ProvideDhRepositoryFactory(dhDataSourceProvider, dhLocalDataSourceProvider, authLocalDataProvider, preferencesProvider);
  }

  public static DhRepository provideDhRepository(DhDataSource dhDataSource, DhLocalDataSource dhLocalDataSource, AuthLocalDataSource authLocalData, PreferencesDataSource preferences) {
    // Static, so a caller already holding the four objects can build the repository directly. The
    // argument order follows the module method, and a null return throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDhRepository(dhDataSource, dhLocalDataSource, authLocalData, preferences));
  }
}
