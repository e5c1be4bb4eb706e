/*
 * Assigns the repository and analytics dependencies of an existing FamilyMemberInfoViewModel.
 * injectMembers pulls one value from each provider and passes it to the matching static setter.
 * FamilyMemberInfoViewModel_Factory uses the same setters directly right after construction.
 */
package com.ralvivel.consumer.flexben.presentation.family.family_member.add_member_info;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FamilyMemberInfoViewModel_MembersInjector implements MembersInjector<FamilyMemberInfoViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private FamilyMemberInfoViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FamilyMemberInfoViewModel instance) {
    // Each call fetches fresh values from both providers, so injecting the same instance twice
    // replaces the earlier repository and analytics.
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<FamilyMemberInfoViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new FamilyMemberInfoViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(FamilyMemberInfoViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(FamilyMemberInfoViewModel instance,
      FlexbenAnalytics analytics) {
    // A plain assignment with no null check, so the view model's analytics field must be reachable
    // from this package.
    instance.analytics = analytics;
  }
}
