/*
 * Fills the two injectable fields of a BudgetRulesViewModel through Dagger's MembersInjector
 * contract. create stores the active repository and session variables providers. Each
 * injectMembers call asks both providers for a value and writes it straight into the instance,
 * active repository first. The static inject methods each do one of these assignments and can be
 * called without building an injector.
 */
package com.ralvivel.consumer.budget.presentation.rules;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BudgetRulesViewModel_MembersInjector implements MembersInjector<BudgetRulesViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Private, so create is the only way to build one. Neither provider is checked for null here, so
   * a null provider fails with a NullPointerException only when injectMembers calls get on it.
   */
  private BudgetRulesViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(BudgetRulesViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<BudgetRulesViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new BudgetRulesViewModel_MembersInjector(
        activeRepositoryProvider, sessionVariablesProvider);
  }

  public static void injectActiveRepository(BudgetRulesViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(BudgetRulesViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
