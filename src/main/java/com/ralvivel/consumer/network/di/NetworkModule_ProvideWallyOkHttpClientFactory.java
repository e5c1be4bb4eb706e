/*
 * Builds the Wally OkHttpClient by delegating to NetworkModule.provideWallyOkHttpClient. It passes
 * a client builder, a WafTokenProvider, an SSL socket factory provider and a trust manager
 * provider, each taken from its own Provider. It matches the auth client factory except that it
 * passes a WafTokenProvider where that one passes an auth interceptor provider. Its argument order
 * also differs: the token provider comes second, before the TLS pieces.
 */
package com.ralvivel.consumer.network.di;

import com.ralvivel.shared.auth.api.WafTokenProvider;
import com.ralvivel.shared.auth.impl.providers.SslSocketFactoryProvider;
import com.ralvivel.shared.auth.impl.providers.X509TrustManagerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideWallyOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<WafTokenProvider> wafTokenProvider;

  private final Provider<SslSocketFactoryProvider> sslSocketFactoryProvider;

  private final Provider<X509TrustManagerProvider> x509TrustManagerProvider;

  // Private, so create is the public entry. All five values are stored without being resolved.
  private NetworkModule_ProvideWallyOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<WafTokenProvider> wafTokenProvider,
      Provider<SslSocketFactoryProvider> sslSocketFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.wafTokenProvider = wafTokenProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get fetches the builder, token provider, socket factory provider and trust manager
    // provider in that order, then calls the module method anew; nothing is cached here.
    return provideWallyOkHttpClient(module, builderProvider.get(), wafTokenProvider.get(), sslSocketFactoryProvider.get(), x509TrustManagerProvider.get());
  }

  public static NetworkModule_ProvideWallyOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider, Provider<WafTokenProvider> wafTokenProvider,
      Provider<SslSocketFactoryProvider> sslSocketFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider) {
    return new NetworkModule_ProvideWallyOkHttpClientFactory(module, builderProvider, wafTokenProvider, sslSocketFactoryProvider, x509TrustManagerProvider);
  }

  public static OkHttpClient provideWallyOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder, WafTokenProvider wafTokenProvider,
      SslSocketFactoryProvider sslSocketFactoryProvider,
      X509TrustManagerProvider x509TrustManagerProvider) {
    // A null client from the module throws a NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWallyOkHttpClient(builder, wafTokenProvider, sslSocketFactoryProvider, x509TrustManagerProvider));
  }
}
