/*
 * Sets the five field dependencies of a WelfareSettingsViewModel that has already been
 * constructed. injectMembers reads each provider once per call and passes the value to a static
 * setter, which assigns the matching field directly. WelfareSettingsViewModel_Factory calls these
 * same setters right after construction, so both paths fill the fields in the same fixed order.
 */
package com.ralvivel.consumer.settings.welfare_settings;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class WelfareSettingsViewModel_MembersInjector implements MembersInjector<WelfareSettingsViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so construction goes through create, whose parameter order this constructor mirrors.
   */
  private WelfareSettingsViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(WelfareSettingsViewModel instance) {
    // If a provider's get throws, the fields after it keep their previous values. Each assignment
    // completes before the next provider is read.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Returns a new injector on every call. It holds providers rather than values, so the values are
   * fetched only when injectMembers runs.
   */
  public static MembersInjector<WelfareSettingsViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new WelfareSettingsViewModel_MembersInjector(sessionVariablesProvider, settingsRepositoryProvider, activeRepositoryProvider, flexbenRepositoryProvider, preferencesProvider);
  }

  /**
   * Writes the field directly from another class, which requires the field to be visible within
   * this package rather than private.
   */
  public static void injectSessionVariables(WelfareSettingsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectSettingsRepository(WelfareSettingsViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectActiveRepository(WelfareSettingsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectFlexbenRepository(WelfareSettingsViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectPreferences(WelfareSettingsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
