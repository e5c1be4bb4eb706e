/*
 * Supplies a DhLocalDataSource from ApplicationModule, using the Context from its provider. The
 * static method lets a caller pass a Context directly.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import com.ralvivel.customer.appdata.auth.DhLocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDhLocalDataSourceFactory implements Factory<DhLocalDataSource> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideDhLocalDataSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DhLocalDataSource get() {
    // Nothing is cached, so each get() returns whatever the module gives for a fresh Context
    // lookup. A null result throws a NullPointerException.
    return provideDhLocalDataSource(contextProvider.get());
  }

  public static ApplicationModule_ProvideDhLocalDataSourceFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDhLocalDataSourceFactory(contextProvider);
  }

  public static DhLocalDataSource provideDhLocalDataSource(Context context) {
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDhLocalDataSource(context));
  }
}
