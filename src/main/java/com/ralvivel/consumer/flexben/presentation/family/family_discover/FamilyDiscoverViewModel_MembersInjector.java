/*
 * Fills the two field-injected dependencies of a FamilyDiscoverViewModel that has already been
 * constructed. injectMembers resolves both providers and hands each value to a static setter.
 * FamilyDiscoverViewModel_Factory also calls those setters directly after it builds the view
 * model.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_discover;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FamilyDiscoverViewModel_MembersInjector implements MembersInjector<FamilyDiscoverViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FamilyDiscoverViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FamilyDiscoverViewModel instance) {
    // Sets the repository first, then analytics; calling this again on the same instance
    // overwrites both fields with whatever the providers return next.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<FamilyDiscoverViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FamilyDiscoverViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(FamilyDiscoverViewModel instance,
      FlexbenRepository flexbenRepository) {
    // A direct field write with no null check, so the view model's flexbenRepository field must be
    // visible to this package.
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(FamilyDiscoverViewModel instance, FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
