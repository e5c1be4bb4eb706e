/*
 * Assigns FundDetailsViewModel's four field dependencies after construction. injectMembers reads
 * each stored Provider and hands the value to a static setter that writes the field directly.
 * FundDetailsViewModel_Factory.get() calls the same static setters, so both paths fill the fields
 * the same way. Because the setters write instance fields from outside the class, those fields
 * have to stay non-private and non-final, and visible to this package.
 */
package com.ralvivel.consumer.invest.presentation.fund_details;

import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FundDetailsViewModel_MembersInjector implements MembersInjector<FundDetailsViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private FundDetailsViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  /**
   * Calling this again on the same instance asks each provider anew and overwrites the earlier
   * values. The four writes happen in declaration order.
   */
  @Override
  public void injectMembers(FundDetailsViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector. The providers are
   * stored without being read.
   */
  public static MembersInjector<FundDetailsViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new FundDetailsViewModel_MembersInjector(investRepositoryProvider, analyticsProvider, createSavingUseCaseProvider, configRepositoryProvider);
  }

  /**
   * Assigns without checks, so a null argument leaves the field null.
   */
  public static void injectInvestRepository(FundDetailsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectAnalytics(FundDetailsViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectCreateSavingUseCase(FundDetailsViewModel instance,
      CreateSavingUseCase createSavingUseCase) {
    instance.createSavingUseCase = createSavingUseCase;
  }

  /**
   * Like the other setters, it can be called on its own to replace just this one dependency.
   */
  public static void injectConfigRepository(FundDetailsViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
