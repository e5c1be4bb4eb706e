/*
 * Supplies a SharedPreferences from ApplicationModule.provideActivePreferences, using the Context
 * that get() takes from its provider on every call.
 */
package com.ralvivel.customer.appbase.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApplicationModule_ProvideActivePreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  private ApplicationModule_ProvideActivePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideActivePreferences(contextProvider.get());
  }

  public static ApplicationModule_ProvideActivePreferencesFactory create(Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideActivePreferencesFactory(contextProvider);
  }

  public static SharedPreferences provideActivePreferences(Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // consumers never receive a null preferences object.
    return Preconditions.checkNotNullFromProvides(ApplicationModule.INSTANCE.provideActivePreferences(context));
  }
}
