/*
 * Supplies the LoyaltyApiService to Dagger's graph. get pulls a Retrofit from the held provider
 * and hands it to the static provideLoyaltyApiService, which delegates to the
 * LoyaltyProvidesModule singleton.
 */
package com.ralvivel.shared.loyalty.impl.di;

import com.ralvivel.shared.loyalty.impl.LoyaltyApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class LoyaltyProvidesModule_ProvideLoyaltyApiServiceFactory implements Factory<LoyaltyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private LoyaltyProvidesModule_ProvideLoyaltyApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApiService get() {
    return provideLoyaltyApiService(retrofitProvider.get());
  }

  public static LoyaltyProvidesModule_ProvideLoyaltyApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new LoyaltyProvidesModule_ProvideLoyaltyApiServiceFactory(retrofitProvider);
  }

  public static LoyaltyApiService provideLoyaltyApiService(Retrofit retrofit) {
    // Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
    // returns null, so a null service never reaches callers.
    return Preconditions.checkNotNullFromProvides(LoyaltyProvidesModule.INSTANCE.provideLoyaltyApiService(retrofit));
  }
}
