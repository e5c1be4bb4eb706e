/*
 * Builds ActiveLocalDataSource objects for Dagger. create keeps a context provider and a
 * SharedPreferences provider, and each get call resolves both and builds a new instance through
 * newInstance.
 */
package com.ralvivel.customer.appdata.active;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ActiveLocalDataSource_Factory implements Factory<ActiveLocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> activePreferencesProvider;

  private ActiveLocalDataSource_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.activePreferencesProvider = activePreferencesProvider;
  }

  @Override
  public ActiveLocalDataSource get() {
    // The context is resolved before the preferences, matching the constructor's parameter order,
    // and nothing is cached between calls.
    return newInstance(contextProvider.get(), activePreferencesProvider.get());
  }

  public static ActiveLocalDataSource_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> activePreferencesProvider) {
    return new ActiveLocalDataSource_Factory(contextProvider, activePreferencesProvider);
  }

  /**
   * Static path for building the data source from objects already at hand.
   */
  public static ActiveLocalDataSource newInstance(Context context,
      SharedPreferences activePreferences) {
    return new ActiveLocalDataSource(context, activePreferences);
  }
}
