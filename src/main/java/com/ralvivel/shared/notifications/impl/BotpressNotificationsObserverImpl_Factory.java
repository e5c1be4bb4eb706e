/*
 * Creates BotpressNotificationsObserverImpl in two steps. It constructs the observer through the
 * no-argument newInstance, then sets its preferences field through
 * BotpressNotificationsObserverImpl_MembersInjector.
 */
package com.ralvivel.shared.notifications.impl;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BotpressNotificationsObserverImpl_Factory implements Factory<BotpressNotificationsObserverImpl> {
  private final Provider<PreferencesDataSource> preferencesProvider;

  private BotpressNotificationsObserverImpl_Factory(
      Provider<PreferencesDataSource> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BotpressNotificationsObserverImpl get() {
    BotpressNotificationsObserverImpl instance = newInstance();
    // The preferences value is assigned only after the constructor has returned, so code run
    // inside the constructor cannot rely on it.
    BotpressNotificationsObserverImpl_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  public static BotpressNotificationsObserverImpl_Factory create(
      Provider<PreferencesDataSource> preferencesProvider) {
    return new BotpressNotificationsObserverImpl_Factory(preferencesProvider);
  }

  public static BotpressNotificationsObserverImpl newInstance() {
    return new BotpressNotificationsObserverImpl();
  }
}
