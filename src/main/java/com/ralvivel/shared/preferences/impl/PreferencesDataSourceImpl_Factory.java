/*
 * Builds PreferencesDataSourceImpl from three SharedPreferences handles, each taken from its own
 * provider. get fetches all three and passes them in a fixed order, and newInstance does the same
 * construction from handles already in hand.
 */
package com.ralvivel.shared.preferences.impl;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesDataSourceImpl_Factory implements Factory<PreferencesDataSourceImpl> {
  /**
   * The three providers share one type, so only their position tells them apart. Each is kept in
   * its own field in the order the constructor receives them.
   */
  private final Provider<SharedPreferences> activePreferencesProvider;

  private final Provider<SharedPreferences> authPreferencesProvider;

  private final Provider<SharedPreferences> dhPreferencesProvider;

  private PreferencesDataSourceImpl_Factory(Provider<SharedPreferences> activePreferencesProvider,
      Provider<SharedPreferences> authPreferencesProvider,
      Provider<SharedPreferences> dhPreferencesProvider) {
    this.activePreferencesProvider = activePreferencesProvider;
    this.authPreferencesProvider = authPreferencesProvider;
    this.dhPreferencesProvider = dhPreferencesProvider;
  }

  @Override
  public PreferencesDataSourceImpl get() {
    // The argument order must match the constructor: active, then auth, then dh. Swapping two of
    // them still compiles but gives the data source the wrong store.
    return newInstance(activePreferencesProvider.get(), authPreferencesProvider.get(), dhPreferencesProvider.get());
  }

  public static PreferencesDataSourceImpl_Factory create(
      Provider<SharedPreferences> activePreferencesProvider,
      Provider<SharedPreferences> authPreferencesProvider,
      Provider<SharedPreferences> dhPreferencesProvider) {
    return new PreferencesDataSourceImpl_Factory(activePreferencesProvider, authPreferencesProvider, dhPreferencesProvider);
  }

  /**
   * The parameters carry the same active, auth, dh order as create and the constructor, so a
   * caller passing them by position must keep it.
   */
  public static PreferencesDataSourceImpl newInstance(SharedPreferences activePreferences,
      SharedPreferences authPreferences, SharedPreferences dhPreferences) {
    return new PreferencesDataSourceImpl(activePreferences, authPreferences, dhPreferences);
  }
}
