/*
 * Fills the two dependency fields of a BnplViewModel, bnplAnalytics and configRepository, from the
 * providers given to create(). Each injectMembers() call asks both providers again and assigns the
 * results directly, analytics first.
 */
package com.ralvivel.consumer.bnpl.presentation;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplViewModel_MembersInjector implements MembersInjector<BnplViewModel> {
  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Private, so create() is the only entry point. Providers are kept without null checks until
   * injectMembers() calls get() on them.
   */
  private BnplViewModel_MembersInjector(Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<BnplViewModel> create(
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new BnplViewModel_MembersInjector(bnplAnalyticsProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(BnplViewModel instance) {
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Direct assignment that overwrites any earlier value; a null from the provider is stored as is.
   */
  public static void injectBnplAnalytics(BnplViewModel instance, BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  public static void injectConfigRepository(BnplViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
