/*
 * Supplies the Wally RetrofitClient by passing an OkHttpClient from its provider to
 * NetworkModule.provideWallyRetrofitClient and null-checking the result.
 */
package com.ralvivel.consumer.network.di;

import com.ralvivel.consumer.network.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideWallyRetrofitClientFactory implements Factory<RetrofitClient> {
  private final NetworkModule module;

  // Unlike the auth Retrofit factory, no base URL provider is held; only the client is passed to
  // the module.
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideWallyRetrofitClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitClient get() {
    // The client is requested from its provider again on every get.
    return provideWallyRetrofitClient(module, clientProvider.get());
  }

  public static NetworkModule_ProvideWallyRetrofitClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideWallyRetrofitClientFactory(module, clientProvider);
  }

  public static RetrofitClient provideWallyRetrofitClient(NetworkModule instance,
      OkHttpClient client) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWallyRetrofitClient(client));
  }
}
