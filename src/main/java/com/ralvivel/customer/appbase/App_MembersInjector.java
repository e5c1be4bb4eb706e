/*
 * Fills the injectable fields of App with seven dependencies. create stores one provider per
 * field, and injectMembers then reads each provider once, in a fixed order, and writes the result
 * through a static setter that assigns the field directly. The static setters can also be called
 * on their own to set a single field. Nothing here checks the values, so a provider returning null
 * leaves that field null.
 */
package com.ralvivel.customer.appbase;

import coil.ImageLoader;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.newpayment.SCACounter;
import com.ralvivel.shared.auth.api.AuthManager;
import com.ralvivel.shared.auth.api.WafTokenProvider;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SCACounter> scaCounterProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, but it is still a provider of
   * WafTokenProvider, and injectMembers calls get on it like the rest.
   */
  private final Provider<WafTokenProvider> wafTokenProvider;

  private final Provider<AuthManager> authManagerProvider;

  private App_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SCACounter> scaCounterProvider, Provider<WafTokenProvider> wafTokenProvider,
      Provider<AuthManager> authManagerProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.scaCounterProvider = scaCounterProvider;
    this.wafTokenProvider = wafTokenProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<App> create(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SCACounter> scaCounterProvider, Provider<WafTokenProvider> wafTokenProvider,
      Provider<AuthManager> authManagerProvider) {
    return new App_MembersInjector(activeRepositoryProvider, imageLoaderProvider, configRepositoryProvider, preferencesProvider, scaCounterProvider, wafTokenProvider, authManagerProvider);
  }

  @Override
  public void injectMembers(App instance) {
    // Each field's provider is resolved just before its assignment, so the dependencies are
    // obtained in this order: activeRepository, imageLoader, configRepository, preferences,
    // scaCounter, wafTokenProvider, authManager.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectScaCounter(instance, scaCounterProvider.get());
    injectWafTokenProvider(instance, wafTokenProvider.get());
    injectAuthManager(instance, authManagerProvider.get());
  }

  /**
   * Static so a single field can be set without a MembersInjector instance; the other inject
   * methods below follow the same pattern.
   */
  public static void injectActiveRepository(App instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectImageLoader(App instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectConfigRepository(App instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectPreferences(App instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectScaCounter(App instance, SCACounter scaCounter) {
    instance.scaCounter = scaCounter;
  }

  public static void injectWafTokenProvider(App instance, WafTokenProvider wafTokenProvider) {
    instance.wafTokenProvider = wafTokenProvider;
  }

  public static void injectAuthManager(App instance, AuthManager authManager) {
    instance.authManager = authManager;
  }
}
