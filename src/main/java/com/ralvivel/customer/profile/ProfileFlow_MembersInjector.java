/*
 * Assigns the analytics tracker, the preferences, the old auth repository and the active
 * repository to ProfileFlow's fields, with one static method for each. Nothing is validated; the
 * instance holds exactly the reference given, and a second call replaces it.
 */
package com.ralvivel.customer.profile;

import com.ralvivel.customer.analytics.AnalyticsTracker;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

/**
 * Field injection for ProfileFlow: the component's inject method assigns each field directly.
 */
public final class ProfileFlow_MembersInjector {
  public static void injectAnalytics(ProfileFlow instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(ProfileFlow instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectAuthRepository(ProfileFlow instance, OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectActiveRepository(ProfileFlow instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
