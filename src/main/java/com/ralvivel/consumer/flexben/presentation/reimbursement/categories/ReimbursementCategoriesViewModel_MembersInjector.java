/*
 * Injects three fields into an existing ReimbursementCategoriesViewModel: the SessionVariables,
 * the FlexbenRepository and the FlexbenAnalytics object. create stores one provider for each.
 * injectMembers reads the providers in that fixed order and passes each value to its public static
 * setter, which assigns the package-visible field without any checks. A single setter can also be
 * called on its own to fill one field.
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
public final class ReimbursementCategoriesViewModel_MembersInjector implements MembersInjector<ReimbursementCategoriesViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private ReimbursementCategoriesViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(ReimbursementCategoriesViewModel instance) {
    // The order is session variables, then repository, then analytics. A provider that throws
    // stops injection at that point, and the later fields keep their previous values.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<ReimbursementCategoriesViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new ReimbursementCategoriesViewModel_MembersInjector(sessionVariablesProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  public static void injectSessionVariables(ReimbursementCategoriesViewModel instance,
      SessionVariables sessionVariables) {
    // A null argument is stored as is, and nothing here rejects it.
    instance.sessionVariables = sessionVariables;
  }

  public static void injectFlexbenRepository(ReimbursementCategoriesViewModel instance,
      FlexbenRepository flexbenRepository) {
    // Calling this again replaces the repository the view model already holds, and the old
    // reference is not kept anywhere.
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(ReimbursementCategoriesViewModel instance,
      FlexbenAnalytics analytics) {
    instance.analytics = analytics;
  }
}
