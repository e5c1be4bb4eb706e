/*
 * Produces the bucket OkHttpClient by taking an OkHttpClient.Builder from its provider on each get
 * and handing it to NetworkModule.provideBucketOkHttpClient.
 */
package com.ralvivel.consumer.network.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideBucketOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private NetworkModule_ProvideBucketOkHttpClientFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // Unlike the auth and Wally client factories, only the builder is passed in, with no socket
    // factory, trust manager, interceptor or token provider.
    return provideBucketOkHttpClient(module, builderProvider.get());
  }

  public static NetworkModule_ProvideBucketOkHttpClientFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideBucketOkHttpClientFactory(module, builderProvider);
  }

  public static OkHttpClient provideBucketOkHttpClient(NetworkModule instance,
      OkHttpClient.Builder builder) {
    // Throws a NullPointerException instead of returning null if the module yields no client.
    return Preconditions.checkNotNullFromProvides(instance.provideBucketOkHttpClient(builder));
  }
}
