/*
 * Assembles ServicesRepositoryImpl from a remote and a local services data source, taking each one
 * from its own provider at the moment get() runs and passing both to the repository constructor.
 */
package com.ralvivel.shared.services.impl;

import com.ralvivel.shared.services.impl.sources.ServicesLocalDataSource;
import com.ralvivel.shared.services.impl.sources.ServicesRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesRepositoryImpl_Factory implements Factory<ServicesRepositoryImpl> {
  private final Provider<ServicesRemoteDataSource> remoteDataSourceProvider;

  private final Provider<ServicesLocalDataSource> localDataSourceProvider;

  private ServicesRepositoryImpl_Factory(Provider<ServicesRemoteDataSource> remoteDataSourceProvider,
      Provider<ServicesLocalDataSource> localDataSourceProvider) {
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
  }

  @Override
  public ServicesRepositoryImpl get() {
    // The remote source is fetched before the local one, and both providers are asked again on
    // each call, so whether repositories share data sources depends on how those providers are
    // bound.
    return newInstance(remoteDataSourceProvider.get(), localDataSourceProvider.get());
  }

  public static ServicesRepositoryImpl_Factory create(
      Provider<ServicesRemoteDataSource> remoteDataSourceProvider,
      Provider<ServicesLocalDataSource> localDataSourceProvider) {
    return new ServicesRepositoryImpl_Factory(remoteDataSourceProvider, localDataSourceProvider);
  }

  /**
   * Argument order follows the repository constructor: remote first, then local.
   */
  public static ServicesRepositoryImpl newInstance(ServicesRemoteDataSource remoteDataSource,
      ServicesLocalDataSource localDataSource) {
    return new ServicesRepositoryImpl(remoteDataSource, localDataSource);
  }
}
