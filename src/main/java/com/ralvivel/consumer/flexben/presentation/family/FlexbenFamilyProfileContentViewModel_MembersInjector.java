/*
 * Assigns flexbenRepository, analytics and preferences, in that order, on an existing
 * FlexbenFamilyProfileContentViewModel. It does so either through injectMembers with the stored
 * providers, or through the static setters that the view model's factory calls directly.
 */
package com.ralvivel.consumer.flexben.presentation.family;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlexbenFamilyProfileContentViewModel_MembersInjector implements MembersInjector<FlexbenFamilyProfileContentViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Keeps the three providers without calling them; a value is fetched from each on every
   * injectMembers call.
   */
  private FlexbenFamilyProfileContentViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FlexbenFamilyProfileContentViewModel instance) {
    // The setter order here matches the factory's get(), so both paths leave the fields in the
    // same state. A provider that throws stops the later assignments.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * The only public way to build this injector, since its constructor is private.
   */
  public static MembersInjector<FlexbenFamilyProfileContentViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new FlexbenFamilyProfileContentViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider, preferencesProvider);
  }

  public static void injectFlexbenRepository(FlexbenFamilyProfileContentViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(FlexbenFamilyProfileContentViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Plain field write: preferences must remain accessible within this package, and the given value
   * is stored without any check.
   */
  public static void injectPreferences(FlexbenFamilyProfileContentViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
