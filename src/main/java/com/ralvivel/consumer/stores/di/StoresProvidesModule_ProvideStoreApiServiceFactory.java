/*
 * Builds StoreApiService instances: each get() fetches a Retrofit from its provider and passes it
 * to StoresProvidesModule.INSTANCE, then null-checks the result before returning it.
 */
package com.ralvivel.consumer.stores.di;

import com.ralvivel.consumer.stores.data.StoreApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class StoresProvidesModule_ProvideStoreApiServiceFactory implements Factory<StoreApiService> {
  private final Provider<Retrofit> retrofitProvider;

  private StoresProvidesModule_ProvideStoreApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StoreApiService get() {
    // Every call asks for a Retrofit again and calls the module again, so any reuse of the service
    // depends on how this binding and the Retrofit binding are scoped.
    return provideStoreApiService(retrofitProvider.get());
  }

  public static StoresProvidesModule_ProvideStoreApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new StoresProvidesModule_ProvideStoreApiServiceFactory(retrofitProvider);
  }

  public static StoreApiService provideStoreApiService(Retrofit retrofit) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // the failure shows up here rather than where the service is used.
    return Preconditions.checkNotNullFromProvides(StoresProvidesModule.INSTANCE.provideStoreApiService(retrofit));
  }
}
