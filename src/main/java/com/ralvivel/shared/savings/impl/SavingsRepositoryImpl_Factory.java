/*
 * Builds SavingsRepositoryImpl in two steps: three dependencies go through the constructor, and
 * SessionVariables is set afterwards as a field through SavingsRepositoryImpl_MembersInjector.
 * create stores all four providers. Each get() resolves them and returns a new, fully injected
 * instance.
 */
package com.ralvivel.shared.savings.impl;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.invest.impl.sources.InvestDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.savings.impl.source.SavingsLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SavingsRepositoryImpl_Factory implements Factory<SavingsRepositoryImpl> {
  private final Provider<InvestDataSource> dataSourceProvider;

  private final Provider<SavingsLocalDataSource> localDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private SavingsRepositoryImpl_Factory(Provider<InvestDataSource> dataSourceProvider,
      Provider<SavingsLocalDataSource> localDataSourceProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public SavingsRepositoryImpl get() {
    // The constructor runs before the field is set, so sessionVariables is still unset while the
    // constructor body and any initializers run.
    SavingsRepositoryImpl instance = newInstance(dataSourceProvider.get(), localDataSourceProvider.get(), preferencesProvider.get());
    // Field injection must follow construction. Without this step the returned repository would
    // keep sessionVariables unset.
    SavingsRepositoryImpl_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static SavingsRepositoryImpl_Factory create(
      Provider<InvestDataSource> dataSourceProvider,
      Provider<SavingsLocalDataSource> localDataSourceProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new SavingsRepositoryImpl_Factory(dataSourceProvider, localDataSourceProvider, preferencesProvider, sessionVariablesProvider);
  }

  /**
   * Does only the constructor part. A caller using it directly must inject sessionVariables
   * itself, for example through injectSessionVariables.
   */
  public static SavingsRepositoryImpl newInstance(InvestDataSource dataSource,
      SavingsLocalDataSource localDataSource, PreferencesDataSource preferences) {
    return new SavingsRepositoryImpl(dataSource, localDataSource, preferences);
  }
}
