/*
 * Supplies the current country as a String, which ApplicationModule.provideCurrentCountry computes
 * from the Context. get() recomputes it on every call rather than remembering it.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideCurrentCountryFactory implements Factory<String> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideCurrentCountryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideCurrentCountry(contextProvider.get());
  }

  public static ApplicationModule_ProvideCurrentCountryFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCurrentCountryFactory(contextProvider);
  }

  public static String provideCurrentCountry(Context context) {
    // A null country from the module throws a NullPointerException here, so consumers can rely on
    // a non-null String.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideCurrentCountry(context));
  }
}
