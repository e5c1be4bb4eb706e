/*
 * Turns a Retrofit instance into a ServicesApiService through the ServicesProvidesModule
 * singleton, reading Retrofit from its provider on each get() call.
 */
package com.ralvivel.shared.services.impl.di;

import com.ralvivel.shared.services.impl.ServicesApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ServicesProvidesModule_ProvideServicesApiServiceFactory implements Factory<ServicesApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ServicesProvidesModule_ProvideServicesApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ServicesApiService get() {
    // Retrofit is resolved at call time, not when the factory is built.
    return provideServicesApiService(retrofitProvider.get());
  }

  public static ServicesProvidesModule_ProvideServicesApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ServicesProvidesModule_ProvideServicesApiServiceFactory(retrofitProvider);
  }

  public static ServicesApiService provideServicesApiService(Retrofit retrofit) {
    // A null service from the module throws NullPointerException here, before any data source can
    // receive it.
    return Preconditions.checkNotNullFromProvides(ServicesProvidesModule.INSTANCE.provideServicesApiService(retrofit));
  }
}
