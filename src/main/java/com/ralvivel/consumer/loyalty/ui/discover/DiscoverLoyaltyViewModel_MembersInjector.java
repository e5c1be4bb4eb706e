/*
 * Injects four dependencies into an already constructed DiscoverLoyaltyViewModel: the loyalty
 * repository, the active repository, the preferences data source and loyalty analytics. create()
 * stores one provider per dependency. injectMembers reads each provider once and routes the value
 * through a static setter that assigns the matching field. The setters can also be called one by
 * one with ready values.
 */
package com.ralvivel.consumer.loyalty.ui.discover;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.loyalty.api.LoyaltyAnalytics;
import com.ralvivel.shared.loyalty.api.LoyaltyRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DiscoverLoyaltyViewModel_MembersInjector implements MembersInjector<DiscoverLoyaltyViewModel> {
  /**
   * This provider feeds the field named repository, and preferencesProvider below feeds the field
   * named preferences. Provider names and field names therefore do not always match.
   */
  private final Provider<LoyaltyRepository> repositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider;

  private DiscoverLoyaltyViewModel_MembersInjector(
      Provider<LoyaltyRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.loyaltyAnalyticsProvider = loyaltyAnalyticsProvider;
  }

  public static MembersInjector<DiscoverLoyaltyViewModel> create(
      Provider<LoyaltyRepository> repositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<LoyaltyAnalytics> loyaltyAnalyticsProvider) {
    return new DiscoverLoyaltyViewModel_MembersInjector(repositoryProvider, activeRepositoryProvider, preferencesProvider, loyaltyAnalyticsProvider);
  }

  @Override
  public void injectMembers(DiscoverLoyaltyViewModel instance) {
    // The fields are assigned in declaration order. If a provider fails partway, the earlier
    // fields are already set on the instance and the later ones are not.
    injectRepository(instance, repositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectLoyaltyAnalytics(instance, loyaltyAnalyticsProvider.get());
  }

  public static void injectRepository(DiscoverLoyaltyViewModel instance,
      LoyaltyRepository repository) {
    instance.repository = repository;
  }

  public static void injectActiveRepository(DiscoverLoyaltyViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  /**
   * The value is stored as is with no null check, and calling the setter again replaces the
   * earlier data source.
   */
  public static void injectPreferences(DiscoverLoyaltyViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectLoyaltyAnalytics(DiscoverLoyaltyViewModel instance,
      LoyaltyAnalytics loyaltyAnalytics) {
    instance.loyaltyAnalytics = loyaltyAnalytics;
  }
}
