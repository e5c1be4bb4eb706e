/*
 * Sets three dependencies of a FlexbenTransactionViewModel after the view model is constructed:
 * the flexben repository, the transactions analytics and the session variables. create stores one
 * provider per dependency. injectMembers reads each provider in turn and assigns the result
 * straight to the matching field. The three static helpers each set one of those fields from a
 * value the caller passes, with no provider involved.
 */
package com.ralvivel.consumer.transactions.presentation.detail.flexben;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FlexbenTransactionViewModel_MembersInjector implements MembersInjector<FlexbenTransactionViewModel> {
  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<TransactionsAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private FlexbenTransactionViewModel_MembersInjector(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(FlexbenTransactionViewModel instance) {
    // Fields are assigned one after another. If a later provider throws, the earlier fields keep
    // their new values and the rest keep whatever they held before.
    instance.flexbenRepository = flexbenRepositoryProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.sessionVariables = sessionVariablesProvider.get();
  }

  /**
   * The constructor is private, so injectors are obtained only through this factory.
   */
  public static MembersInjector<FlexbenTransactionViewModel> create(
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new FlexbenTransactionViewModel_MembersInjector(flexbenRepositoryProvider, analyticsProvider, sessionVariablesProvider);
  }

  public static void injectFlexbenRepository(FlexbenTransactionViewModel instance,
      FlexbenRepository flexbenRepository) {
    instance.flexbenRepository = flexbenRepository;
  }

  public static void injectAnalytics(FlexbenTransactionViewModel instance,
      TransactionsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(FlexbenTransactionViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
