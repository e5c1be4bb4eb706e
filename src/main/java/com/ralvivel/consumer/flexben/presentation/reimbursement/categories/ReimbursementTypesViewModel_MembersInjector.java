/*
 * Performs the same three-field injection for ReimbursementTypesViewModel: SessionVariables,
 * FlexbenRepository and FlexbenAnalytics. It takes the same provider types as the categories
 * injector in this package but writes to a different view model class. injectMembers pulls a fresh
 * value from each provider in a fixed order and forwards it to the matching public static setter.
 * That setter assigns the view model's field directly, so renaming or privatizing those fields
 * breaks this class.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.categories;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReimbursementTypesViewModel_MembersInjector implements MembersInjector<ReimbursementTypesViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private ReimbursementTypesViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReimbursementTypesViewModel instance) {
    // Session variables are set first, then the repository, then analytics. If a provider throws,
    // the remaining fields are left as they were.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<ReimbursementTypesViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new ReimbursementTypesViewModel_MembersInjector(sessionVariablesProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectSessionVariables(ReimbursementTypesViewModel instance,
      SessionVariables sessionVariables) {
    // This is a direct assignment with no null check, and it overwrites any earlier value.
    instance.sessionVariables = sessionVariables;
  }

  public static void injectFlexbenRepository(ReimbursementTypesViewModel instance,
      FlexbenRepository flexbenRepository) {
    // Each call replaces the view model's repository reference with the argument, so repeated
    // injection keeps only the last value passed.
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(ReimbursementTypesViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
