/*
 * Creates an OkHttpClient.Builder, the type that the auth, bucket and Wally client factories take
 * as their starting input. It passes a DeviceInfo from its provider to
 * NetworkModule.provideOkHttpClientBuilder.
 */
package com.ralvivel.consumer.network.di;

import com.ralvivel.consumer.network.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvideOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private NetworkModule_ProvideOkHttpClientBuilderFactory(NetworkModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Each get calls the module method again with a freshly requested DeviceInfo; nothing is
    // cached in this factory.
    return provideOkHttpClientBuilder(module, deviceInfoProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientBuilderFactory create(NetworkModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new NetworkModule_ProvideOkHttpClientBuilderFactory(module, deviceInfoProvider);
  }

  public static OkHttpClient.Builder provideOkHttpClientBuilder(NetworkModule instance,
      DeviceInfo deviceInfo) {
    // A null builder from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClientBuilder(deviceInfo));
  }
}
