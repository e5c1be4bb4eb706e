/*
 * Supplies a DhDataSource that ApplicationModule builds on top of a RetrofitClient, the same way
 * the AuthDataSource factory works. get() fetches the client and passes it through the static
 * provideDhDataSource.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.consumer.network.RetrofitClient;
import com.ralvivel.customer.appdata.auth.DhDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDhDataSourceFactory implements Factory<DhDataSource> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private ApplicationModule_ProvideDhDataSourceFactory(Provider<RetrofitClient> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public DhDataSource get() {
    // The RetrofitClient is requested on every call, and the result is not stored.
    return provideDhDataSource(retrofitClientProvider.get());
  }

  public static ApplicationModule_ProvideDhDataSourceFactory create(Provider<RetrofitClient> retrofitClientProvider) {
    return new ApplicationModule_ProvideDhDataSourceFactory(retrofitClientProvider);
  }

  public static DhDataSource provideDhDataSource(RetrofitClient retrofitClient) {
    // The module's result is checked for null, and a null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDhDataSource(retrofitClient));
  }
}
