/*
 * Supplies an AuthDataSource that ApplicationModule builds from a RetrofitClient. get() asks the
 * provider for the client and passes it to the static provideAuthDataSource.
 */
package com.ralvivel.customer.appbase.di;

import com.ralvivel.consumer.network.RetrofitClient;
import com.ralvivel.customer.appdata.auth.AuthDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAuthDataSourceFactory implements Factory<AuthDataSource> {
  private final Provider<RetrofitClient> retrofitClientProvider;

  private ApplicationModule_ProvideAuthDataSourceFactory(Provider<RetrofitClient> retrofitClientProvider) {
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public AuthDataSource get() {
    // The client is requested anew on each call, and no data source is kept in this class.
    return provideAuthDataSource(retrofitClientProvider.get());
  }

  public static ApplicationModule_ProvideAuthDataSourceFactory create(Provider<RetrofitClient> retrofitClientProvider) {
    return new ApplicationModule_ProvideAuthDataSourceFactory(retrofitClientProvider);
  }

  public static AuthDataSource provideAuthDataSource(RetrofitClient retrofitClient) {
    // The static form lets a caller pass a client directly. A null data source from the module
    // ends in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthDataSource(retrofitClient));
  }
}
