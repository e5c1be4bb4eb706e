/*
 * Fills four fields of an already built FlexbenHomeViewModel from Dagger providers. create wraps
 * the providers in an injector. Each injectMembers call takes one value from every provider and
 * hands it to the matching static inject method, which writes the field directly. The static
 * methods can also be called alone to set a single field without the providers.
 */
package com.ralvivel.consumer.flexben.presentation.home;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps no state but the four providers. Every injectMembers call asks each provider again, so
 * whether the same or a new object lands in the field is up to the provider.
 */
public final class FlexbenHomeViewModel_MembersInjector implements MembersInjector<FlexbenHomeViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Private, so instances come only through create.
   */
  private FlexbenHomeViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FlexbenHomeViewModel instance) {
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * The providers are stored without a null check, so a null provider fails with
   * NullPointerException only when injectMembers calls get on it.
   */
  public static MembersInjector<FlexbenHomeViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FlexbenHomeViewModel_MembersInjector(flexbenRepositoryProvider, preferencesProvider, repositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(FlexbenHomeViewModel instance,
      FlexbenRepository flexbenRepository) {
    // This is a direct field write, so the field must not be private in FlexbenHomeViewModel. A
    // null argument is stored as is.
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectPreferences(FlexbenHomeViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectRepository(FlexbenHomeViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectAnalytics(FlexbenHomeViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
