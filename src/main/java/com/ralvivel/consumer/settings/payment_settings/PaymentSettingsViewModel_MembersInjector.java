/*
 * Fills the four injectable fields of an existing PaymentSettingsViewModel: sessionVariables,
 * preferences, firebaseConfigRepository and settingsAnalytics. injectMembers reads each stored
 * provider and hands the value to the matching static setter. PaymentSettingsViewModel_Factory
 * calls those same setters directly after construction, so both paths write the fields the same
 * way.
 */
package com.ralvivel.consumer.settings.payment_settings;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PaymentSettingsViewModel_MembersInjector implements MembersInjector<PaymentSettingsViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SettingsAnalytics> settingsAnalyticsProvider;

  private PaymentSettingsViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
  }

  @Override
  public void injectMembers(PaymentSettingsViewModel instance) {
    // The order is session variables, preferences, config repository, then analytics; if a
    // provider throws, the later fields are left unchanged on the caller's instance.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
  }

  // Typed as MembersInjector so callers depend only on the interface, while the concrete
  // constructor stays private.
  public static MembersInjector<PaymentSettingsViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider) {
    return new PaymentSettingsViewModel_MembersInjector(sessionVariablesProvider, preferencesProvider, firebaseConfigRepositoryProvider, settingsAnalyticsProvider);
  }

  // A plain field assignment with no null check; calling it again replaces the value, and the
  // field must be accessible from this package.
  public static void injectSessionVariables(PaymentSettingsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPreferences(PaymentSettingsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  // Receives the same ConfigRepository that the factory pulls from its
  // firebaseConfigRepositoryProvider.
  public static void injectFirebaseConfigRepository(PaymentSettingsViewModel instance,
      ConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }

  // This is the last of the four fields to be set, both by injectMembers and by the factory.
  public static void injectSettingsAnalytics(PaymentSettingsViewModel instance,
      SettingsAnalytics settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }
}
