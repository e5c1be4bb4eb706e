/*
 * Sets the investRepository field of an InvestViewModel that already exists, using a Dagger
 * provider. It implements MembersInjector so that an instance built elsewhere can get its
 * dependency after construction.
 */
package com.ralvivel.consumer.invest.presentation.home;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestViewModel_MembersInjector implements MembersInjector<InvestViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  /**
   * The constructor is private, so injectors come only from create. The provider is kept, and get
   * is called on it again on every injectMembers call.
   */
  private InvestViewModel_MembersInjector(Provider<InvestRepository> investRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public void injectMembers(InvestViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
  }

  public static MembersInjector<InvestViewModel> create(
      Provider<InvestRepository> investRepositoryProvider) {
    return new InvestViewModel_MembersInjector(investRepositoryProvider);
  }

  public static void injectInvestRepository(InvestViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }
}
