/*
 * Fills the four field-injected dependencies of an existing MyCodeViewModel: the config
 * repository, preferences data source, session variables and analytics. injectMembers resolves
 * each provider once and passes the value to a public static setter, the same setters
 * MyCodeViewModel_Factory calls right after construction. Each setter is a plain field assignment.
 */
package com.ralvivel.consumer.settings.myCode;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MyCodeViewModel_MembersInjector implements MembersInjector<MyCodeViewModel> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  private MyCodeViewModel_MembersInjector(Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * A provider that throws stops injection there, leaving the later fields unset; calling this
   * again overwrites all four fields with new values.
   */
  @Override
  public void injectMembers(MyCodeViewModel instance) {
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Wraps the four providers without resolving them.
   */
  public static MembersInjector<MyCodeViewModel> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new MyCodeViewModel_MembersInjector(configRepositoryProvider, preferencesProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Stores the argument as given with no null check; the three setters below behave the same way.
   */
  public static void injectConfigRepository(MyCodeViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * Also used by MyCodeViewModel_Factory.get, so changing this setter changes both build paths.
   */
  public static void injectPreferences(MyCodeViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionVariables(MyCodeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Written last in both injectMembers and the factory's get.
   */
  public static void injectAnalytics(MyCodeViewModel instance, SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
