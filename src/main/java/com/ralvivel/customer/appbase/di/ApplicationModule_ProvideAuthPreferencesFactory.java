/*
 * Supplies the auth SharedPreferences via ApplicationModule.provideAuthPreferences, taking the
 * Context from its provider on every get().
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideAuthPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideAuthPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideAuthPreferences(contextProvider.get());
  }

  public static ApplicationModule_ProvideAuthPreferencesFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAuthPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideAuthPreferences(Context context) {
    // Three factories in this package return SharedPreferences. They differ only in which module
    // method they call. A null result throws here.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideAuthPreferences(context));
  }
}
