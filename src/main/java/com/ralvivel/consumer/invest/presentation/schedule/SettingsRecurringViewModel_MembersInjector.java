/*
 * Assigns the four field-injected dependencies of SettingsRecurringViewModel. injectMembers takes
 * one value from each stored Provider and passes it to a static inject method, which writes the
 * matching field directly. Those fields must therefore be reachable from this package.
 * SettingsRecurringViewModel_Factory calls the same static methods right after construction, so
 * both paths fill the same fields in the same order.
 */
package com.ralvivel.consumer.invest.presentation.schedule;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsRecurringViewModel_MembersInjector implements MembersInjector<SettingsRecurringViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  private SettingsRecurringViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  /**
   * Each call takes new values from the providers and overwrites whatever the fields held. Calling
   * it twice on one object replaces all four references.
   */
  @Override
  public void injectMembers(SettingsRecurringViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
  }

  /**
   * The result is typed as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this class.
   */
  public static MembersInjector<SettingsRecurringViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new SettingsRecurringViewModel_MembersInjector(
        investRepositoryProvider,
        analyticsProvider,
        sessionVariablesProvider,
        getWalletsUseCaseProvider);
  }

  /**
   * The field is assigned with no check, so whatever is passed, null included, is stored as given.
   */
  public static void injectInvestRepository(SettingsRecurringViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectAnalytics(SettingsRecurringViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(SettingsRecurringViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectGetWalletsUseCase(SettingsRecurringViewModel instance,
      GetWalletsUseCase getWalletsUseCase) {
    instance.getWalletsUseCase = getWalletsUseCase;
  }
}
