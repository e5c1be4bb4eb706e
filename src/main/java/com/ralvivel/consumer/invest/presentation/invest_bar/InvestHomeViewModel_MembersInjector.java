/*
 * Injects InvestHomeViewModel's investRepository and configRepository fields from two Dagger
 * providers after the view model exists. create wraps the providers, and injectMembers reads each
 * provider once. It then passes each value to its static setter, which can also be used on its
 * own.
 */
package com.ralvivel.consumer.invest.presentation.invest_bar;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestHomeViewModel_MembersInjector implements MembersInjector<InvestHomeViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private InvestHomeViewModel_MembersInjector(Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public void injectMembers(InvestHomeViewModel instance) {
    // The repository is set before the config. Neither setter reads the other field, so the order
    // only shows if a provider's get throws, which leaves the earlier field already set.
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static MembersInjector<InvestHomeViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new InvestHomeViewModel_MembersInjector(investRepositoryProvider, configRepositoryProvider);
  }

  public static void injectInvestRepository(InvestHomeViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectConfigRepository(InvestHomeViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
