/*
 * Supplies the OldAuthLocalDataSource by handing the Context from its provider to
 * ApplicationModule.provideAuthLocalDataSource.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.auth.OldAuthLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAuthLocalDataSourceFactory implements Factory<OldAuthLocalDataSource> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideAuthLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public OldAuthLocalDataSource get() {
    // No caching happens here. Each get() fetches the Context again and calls the module again, so
    // whether callers share one instance is decided outside this class.
    return provideAuthLocalDataSource(contextProvider.get());
  }

  public static ApplicationModule_ProvideAuthLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAuthLocalDataSourceFactory(contextProvider);
  }

  public static OldAuthLocalDataSource provideAuthLocalDataSource(Context context) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthLocalDataSource(context));
  }
}
