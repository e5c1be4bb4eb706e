/*
 * Supplies the SatistagApiService. On every get() it passes the Retrofit instance from its
 * provider to the companion object's provide method, with no caching.
 */
package com.ralvivel.shared.satistag.impl.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class SatistagModule_Companion_ProvideSatistagApiServiceFactory implements Factory<SatistagApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private SatistagModule_Companion_ProvideSatistagApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SatistagApiService get() {
    return provideSatistagApiService(retrofitProvider.get());
  }

  public static SatistagModule_Companion_ProvideSatistagApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new SatistagModule_Companion_ProvideSatistagApiServiceFactory(retrofitProvider);
  }

  public static SatistagApiService provideSatistagApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null service fails here rather than later, when it is used.
    return Preconditions.checkNotNullFromProvides(SatistagModule.Companion.provideSatistagApiService(retrofit));
  }
}
