/*
 * Assigns the four injectable fields of an InvestmentFundDetailsViewModel: investRepository,
 * analytics, configRepository and createSavingUseCase. injectMembers reads each stored provider
 * once and routes the value through a static setter. InvestmentFundDetailsViewModel_Factory calls
 * those same setters right after construction, so both paths write the fields the same way.
 */
package com.ralvivel.consumer.invest.presentation.marketfund;

import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InvestmentFundDetailsViewModel_MembersInjector implements MembersInjector<InvestmentFundDetailsViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  /**
   * The four providers map one to one onto the four setters below. The constructor is private, so
   * create is the only way to build an injector.
   */
  private InvestmentFundDetailsViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
  }

  @Override
  public void injectMembers(InvestmentFundDetailsViewModel instance) {
    // The fields are set in declaration order. If a provider's get throws, the fields before it
    // stay assigned and those after it keep their prior values.
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
  }

  public static MembersInjector<InvestmentFundDetailsViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider) {
    return new InvestmentFundDetailsViewModel_MembersInjector(investRepositoryProvider, analyticsProvider, configRepositoryProvider, createSavingUseCaseProvider);
  }

  /**
   * Each setter is a direct write with no null check, so the fields must be reachable from this
   * package. A null argument is stored as it is.
   */
  public static void injectInvestRepository(InvestmentFundDetailsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectAnalytics(InvestmentFundDetailsViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigRepository(InvestmentFundDetailsViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectCreateSavingUseCase(InvestmentFundDetailsViewModel instance,
      CreateSavingUseCase createSavingUseCase) {
    instance.createSavingUseCase = createSavingUseCase;
  }
}
