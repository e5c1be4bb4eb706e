/*
 * Supplies ConfigRepositoryImpl objects assembled from three data sources: Firebase config, AWS
 * config and preferences. create keeps one provider for each, and get resolves all three and
 * passes them to newInstance, which calls the constructor with them in the same order.
 */
package com.ralvivel.shared.config.impl;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * ConfigRepositoryImpl_Factory
 *
 * Instantiates the ConfigRepositoryImpl ensuring the presence of all dependencies.
 */
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  private final Provider<FirebaseConfigDataSource> firebaseConfigProvider;

  private final Provider<AwsConfigDataSource> awsConfigProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private ConfigRepositoryImpl_Factory(Provider<FirebaseConfigDataSource> firebaseConfigProvider,
      Provider<AwsConfigDataSource> awsConfigProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.firebaseConfigProvider = firebaseConfigProvider;
    this.awsConfigProvider = awsConfigProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConfigRepositoryImpl get() {
    // Arguments are evaluated left to right, so the Firebase source is resolved first, then the
    // AWS source, then preferences. A provider that throws stops construction before the later
    // ones run.
    return newInstance(firebaseConfigProvider.get(), awsConfigProvider.get(), preferencesProvider.get());
  }

  public static ConfigRepositoryImpl_Factory create(
      Provider<FirebaseConfigDataSource> firebaseConfigProvider,
      Provider<AwsConfigDataSource> awsConfigProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ConfigRepositoryImpl_Factory(firebaseConfigProvider, awsConfigProvider, preferencesProvider);
  }

  /**
   * Can be called directly with ready-made data sources, bypassing the providers.
   */
  public static ConfigRepositoryImpl newInstance(FirebaseConfigDataSource firebaseConfigDataSource,
      AwsConfigDataSource awsConfigDataSource, PreferencesDataSource preferencesDataSource) {
    return new ConfigRepositoryImpl(firebaseConfigDataSource, awsConfigDataSource, preferencesDataSource);
  }
}
