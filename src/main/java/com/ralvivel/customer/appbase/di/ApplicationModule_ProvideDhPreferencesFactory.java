/*
 * Supplies another SharedPreferences, this one from ApplicationModule.provideDhPreferences, using
 * the Context taken from its provider on every get().
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideDhPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideDhPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideDhPreferences(contextProvider.get());
  }

  public static ApplicationModule_ProvideDhPreferencesFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDhPreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideDhPreferences(Context context) {
    // Returns the same type as the active and auth preference factories, and only the module
    // method called here tells them apart. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideDhPreferences(context));
  }
}
