/*
 * Fills the preferences field of an existing BotpressNotificationsObserverImpl. injectMembers
 * pulls a PreferencesDataSource from its provider, while the static injectPreferences does the
 * plain assignment and is also called by the observer's factory.
 */
package com.ralvivel.shared.notifications.impl;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BotpressNotificationsObserverImpl_MembersInjector implements MembersInjector<BotpressNotificationsObserverImpl> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private BotpressNotificationsObserverImpl_MembersInjector(
      Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(BotpressNotificationsObserverImpl instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<BotpressNotificationsObserverImpl> create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new BotpressNotificationsObserverImpl_MembersInjector(preferencesProvider);
  }

  public static void injectPreferences(
      BotpressNotificationsObserverImpl instance, PreferencesDataSource preferences) {
    // This writes straight to the field, so the field must be reachable from this package, and a
    // repeat call replaces the earlier value.
    instance.preferences = preferences;
  }
}
