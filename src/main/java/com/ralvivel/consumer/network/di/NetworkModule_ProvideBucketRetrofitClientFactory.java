/*
 * Supplies the bucket RetrofitClient. get obtains an OkHttpClient from its provider, passes it to
 * NetworkModule.provideBucketRetrofitClient, then null-checks the result.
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
public final class NetworkModule_ProvideBucketRetrofitClientFactory implements Factory<RetrofitClient> {
  private final NetworkModule module;

  // Which OkHttpClient arrives here depends on how this provider is bound. The factory itself does
  // not choose between the clients.
  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideBucketRetrofitClientFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitClient get() {
    return provideBucketRetrofitClient(module, clientProvider.get());
  }

  public static NetworkModule_ProvideBucketRetrofitClientFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideBucketRetrofitClientFactory(module, clientProvider);
  }

  public static RetrofitClient provideBucketRetrofitClient(NetworkModule instance,
      OkHttpClient client) {
    // Static, so the client can be built directly from a module and a client without a provider. A
    // null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBucketRetrofitClient(client));
  }
}
