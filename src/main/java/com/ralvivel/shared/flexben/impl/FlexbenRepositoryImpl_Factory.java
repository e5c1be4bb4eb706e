/*
 * Dagger factory that assembles a FlexbenRepositoryImpl from three dependencies: a remote
 * FlexbenDataSource, a FlexbenLocalDataSource and a PreferencesDataSource. Each get() asks every
 * provider for a value and passes the values to newInstance, which calls the constructor in that
 * same order.
 */
package com.ralvivel.shared.flexben.impl;

import com.ralvivel.shared.flexben.impl.sources.FlexbenDataSource;
import com.ralvivel.shared.flexben.impl.sources.FlexbenLocalDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FlexbenRepositoryImpl_Factory implements Factory<FlexbenRepositoryImpl> {
  /**
   * Providers are held instead of instances, so each get() resolves its dependencies at call time;
   * whether a provider returns the same object on each call is up to that provider.
   */
  private final Provider<FlexbenDataSource> dataSourceProvider;

  private final Provider<FlexbenLocalDataSource> localDataSourceProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private FlexbenRepositoryImpl_Factory(Provider<FlexbenDataSource> dataSourceProvider,
      Provider<FlexbenLocalDataSource> localDataSourceProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FlexbenRepositoryImpl get() {
    // Argument order must match the FlexbenRepositoryImpl constructor: remote source first, then
    // local source, then preferences.
    return newInstance(dataSourceProvider.get(), localDataSourceProvider.get(), preferencesProvider.get());
  }

  public static FlexbenRepositoryImpl_Factory create(
      Provider<FlexbenDataSource> dataSourceProvider,
      Provider<FlexbenLocalDataSource> localDataSourceProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new FlexbenRepositoryImpl_Factory(dataSourceProvider, localDataSourceProvider, preferencesProvider);
  }

  /**
   * Performs no null checks; it passes the three values to the constructor exactly as given.
   */
  public static FlexbenRepositoryImpl newInstance(FlexbenDataSource dataSource,
      FlexbenLocalDataSource localDataSource, PreferencesDataSource preferences) {
    return new FlexbenRepositoryImpl(dataSource, localDataSource, preferences);
  }
}
