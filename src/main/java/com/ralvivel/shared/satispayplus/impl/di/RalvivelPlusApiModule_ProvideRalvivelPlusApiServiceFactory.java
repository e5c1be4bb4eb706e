package com.ralvivel.shared.satispayplus.impl.di;

import com.ralvivel.shared.satispayplus.impl.RalvivelPlusApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Supplies RalvivelPlusApiService built from the Retrofit instance. Nothing is cached here, so
 * every get() asks the Retrofit provider again and calls the module method again.
 */
public final class RalvivelPlusApiModule_ProvideRalvivelPlusApiServiceFactory implements Factory<RalvivelPlusApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private RalvivelPlusApiModule_ProvideRalvivelPlusApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RalvivelPlusApiService get() {
    return provideRalvivelPlusApiService(retrofitProvider.get());
  }

  public static RalvivelPlusApiModule_ProvideRalvivelPlusApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new RalvivelPlusApiModule_ProvideRalvivelPlusApiServiceFactory(retrofitProvider);
  }

  public static RalvivelPlusApiService provideRalvivelPlusApiService(Retrofit retrofit) {
    // A null returned by the module method fails here with an exception instead of reaching
    // consumers.
    return Preconditions.checkNotNullFromProvides(RalvivelPlusApiModule.INSTANCE.provideRalvivelPlusApiService(retrofit));
  }
}
