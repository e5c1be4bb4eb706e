/*
 * Sets the repository and analytics fields of an existing ReimbursementDiscoverViewModel from two
 * providers kept since create was called. injectMembers asks each provider again on every call and
 * hands the result to a static setter, which writes the field directly. The repository is set
 * before analytics, so a failing repository provider leaves analytics unset.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.discover;

import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReimbursementDiscoverViewModel_MembersInjector implements MembersInjector<ReimbursementDiscoverViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  /**
   * Providers are only stored here; none is resolved until injectMembers.
   */
  private ReimbursementDiscoverViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReimbursementDiscoverViewModel instance) {
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<ReimbursementDiscoverViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new ReimbursementDiscoverViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectFlexbenRepository(ReimbursementDiscoverViewModel instance,
      FlexbenRepository flexbenRepository) {
    // No null check: whatever is passed, including null, replaces the current field value.
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(ReimbursementDiscoverViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
