/*
 * Supplies the Retrofit instance for authenticated calls. get takes a base URL string and an
 * OkHttpClient from its two providers and passes them to NetworkModule.provideAuthRetrofitClient,
 * returning the result after a null check.
 */
package com.ralvivel.consumer.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideAuthRetrofitClientFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<OkHttpClient> clientProvider;

  private NetworkModule_ProvideAuthRetrofitClientFactory(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The base URL is fetched before the client. Both are requested again on every get, so any
    // reuse depends on the providers' own scoping.
    return provideAuthRetrofitClient(module, baseUrlProvider.get(), clientProvider.get());
  }

  public static NetworkModule_ProvideAuthRetrofitClientFactory create(NetworkModule module,
      Provider<String> baseUrlProvider, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideAuthRetrofitClientFactory(module, baseUrlProvider, clientProvider);
  }

  public static Retrofit provideAuthRetrofitClient(NetworkModule instance, String baseUrl,
      OkHttpClient client) {
    // A null from the module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthRetrofitClient(baseUrl, client));
  }
}
