/*
 * Fills the investRepository and sessionVariables fields of an InsertTaxCodeViewModel that is
 * already built, using two Dagger providers. injectMembers pulls one value from each provider and
 * hands it to the matching static setter. Those setters can also be called directly with values
 * that are ready.
 */
package com.ralvivel.consumer.invest.presentation.insert_tax_code;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InsertTaxCodeViewModel_MembersInjector implements MembersInjector<InsertTaxCodeViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private InsertTaxCodeViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(InsertTaxCodeViewModel instance) {
    // The repository is set first, then the session variables, and each provider's get runs once
    // per call. If the second get throws, the repository field has already been assigned.
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<InsertTaxCodeViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new InsertTaxCodeViewModel_MembersInjector(investRepositoryProvider, sessionVariablesProvider);
  }

  public static void injectInvestRepository(InsertTaxCodeViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectSessionVariables(InsertTaxCodeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
