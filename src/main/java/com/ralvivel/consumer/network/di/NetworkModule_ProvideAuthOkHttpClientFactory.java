/*
 * Builds the OkHttpClient used for authenticated calls by delegating to
 * NetworkModule.provideAuthOkHttpClient. The factory keeps the module plus providers for a client
 * builder, an SSL socket factory provider, a trust manager provider and an auth interceptor
 * provider. Each get resolves all four and passes them to the module method. The result is
 * returned only if it is not null.
 */
package com.ralvivel.consumer.network.di;

import com.ralvivel.shared.auth.impl.providers.AuthInterceptorProvider;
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
public final class NetworkModule_ProvideAuthOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<SslSocketFactoryProvider> sslSocketFactoryProvider;

  private final Provider<X509TrustManagerProvider> x509TrustManagerProvider;

  private final Provider<AuthInterceptorProvider> authInterceptorProvider;

  // Private, so instances come only from create. No provider is queried at construction time, only
  // when get runs.
  private NetworkModule_ProvideAuthOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<SslSocketFactoryProvider> sslSocketFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider,
      Provider<AuthInterceptorProvider> authInterceptorProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.sslSocketFactoryProvider = sslSocketFactoryProvider;
    this.x509TrustManagerProvider = x509TrustManagerProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here. Every get asks each provider again, in the order builder, SSL socket
    // factory, trust manager, interceptor, and then calls the module method anew.
    return provideAuthOkHttpClient(module, builderProvider.get(), sslSocketFactoryProvider.get(), x509TrustManagerProvider.get(), authInterceptorProvider.get());
  }

  public static NetworkModule_ProvideAuthOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<SslSocketFactoryProvider> sslSocketFactoryProvider,
      Provider<X509TrustManagerProvider> x509TrustManagerProvider,
      Provider<AuthInterceptorProvider> authInterceptorProvider) {
    return new NetworkModule_ProvideAuthOkHttpClientFactory(module, builderProvider, sslSocketFactoryProvider, x509TrustManagerProvider, authInterceptorProvider);
  }

  public static OkHttpClient provideAuthOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder, SslSocketFactoryProvider sslSocketFactoryProvider,
      X509TrustManagerProvider x509TrustManagerProvider,
      AuthInterceptorProvider authInterceptorProvider) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this static method never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthOkHttpClient(builder, sslSocketFactoryProvider, x509TrustManagerProvider, authInterceptorProvider));
  }
}
