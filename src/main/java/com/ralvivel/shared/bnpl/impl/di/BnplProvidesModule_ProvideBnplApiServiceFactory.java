/*
 * Supplies the BnplApiService by handing a Retrofit instance to the provider method of the
 * BnplProvidesModule singleton, rather than constructing the service here.
 */
package com.ralvivel.shared.bnpl.impl.di;

import com.ralvivel.shared.bnpl.impl.BnplApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class BnplProvidesModule_ProvideBnplApiServiceFactory implements Factory<BnplApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private BnplProvidesModule_ProvideBnplApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BnplApiService get() {
    // Resolves Retrofit on each call, then delegates to the static method below.
    return provideBnplApiService(retrofitProvider.get());
  }

  public static BnplProvidesModule_ProvideBnplApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new BnplProvidesModule_ProvideBnplApiServiceFactory(retrofitProvider);
  }

  public static BnplApiService provideBnplApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BnplProvidesModule.INSTANCE.provideBnplApiService(retrofit));
  }
}
