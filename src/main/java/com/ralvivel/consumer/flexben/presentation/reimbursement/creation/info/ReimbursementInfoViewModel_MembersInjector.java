/*
 * Assigns session variables, the repository and analytics to an existing
 * ReimbursementInfoViewModel. injectMembers does all three at once by reading each stored
 * provider. The static setters do one at a time, and ReimbursementInfoViewModel_Factory calls them
 * after construction.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ReimbursementInfoViewModel_MembersInjector implements MembersInjector<ReimbursementInfoViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private ReimbursementInfoViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReimbursementInfoViewModel instance) {
    // The order matches the factory's get(), so both paths leave the object in the same state;
    // each call asks every provider again instead of caching.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<ReimbursementInfoViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new ReimbursementInfoViewModel_MembersInjector(sessionVariablesProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * Writes the field directly, so it must stay non-private within this package; calling it again
   * replaces the earlier value.
   */
  public static void injectSessionVariables(ReimbursementInfoViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectFlexbenRepository(ReimbursementInfoViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(ReimbursementInfoViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
