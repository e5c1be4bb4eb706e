/*
 * Supplies ActiveApiService to Dagger by pulling a Retrofit from the held provider on each get()
 * and handing it to the module's provideActiveApiService. Nothing is cached here, so every get()
 * calls the provider and the module again.
 */
package com.ralvivel.customer.appdata.active.di;

import com.ralvivel.customer.appdata.active.ActiveApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ActiveApiModule_ProvideActiveApiServiceFactory implements Factory<ActiveApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private ActiveApiModule_ProvideActiveApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ActiveApiService get() {
    return provideActiveApiService(retrofitProvider.get());
  }

  public static ActiveApiModule_ProvideActiveApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ActiveApiModule_ProvideActiveApiServiceFactory(retrofitProvider);
  }

  public static ActiveApiService provideActiveApiService(Retrofit retrofit) {
    // Throws NullPointerException when the module returns null, so a null service never reaches
    // callers.
    return Preconditions.checkNotNullFromProvides(ActiveApiModule.INSTANCE.provideActiveApiService(retrofit));
  }
}
