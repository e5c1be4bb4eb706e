/*
 * Fills six dependency fields of an already built FundSelectViewModel from providers stored when
 * the injector is made. create wraps the providers; each injectMembers call asks every provider
 * for a value and hands it to the matching static setter, in a fixed order. The static setters
 * also work alone, so a caller can set or replace one dependency without building an injector.
 * Because the setters assign the fields directly, the view model must declare them with at least
 * package access in this package.
 */
package com.ralvivel.consumer.invest.presentation.funds;

import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds providers rather than values, so one injector can serve many view models and each
 * injection asks the providers again.
 */
public final class FundSelectViewModel_MembersInjector implements MembersInjector<FundSelectViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  /**
   * Private, so instances come only through create; no provider is checked here, so a null one
   * fails with a NullPointerException only when injectMembers calls get() on it.
   */
  private FundSelectViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(FundSelectViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Returns the interface type, so callers depend only on MembersInjector and not on this class.
   */
  public static MembersInjector<FundSelectViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    return new FundSelectViewModel_MembersInjector(investRepositoryProvider, configRepositoryProvider, activeRepositoryProvider, profileRepositoryProvider, getLoyaltyTopBarStateUseCaseProvider, analyticsProvider);
  }

  /**
   * Plain field write with no null check and no effect on the other five fields.
   */
  public static void injectInvestRepository(FundSelectViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectConfigRepository(FundSelectViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectActiveRepository(FundSelectViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectProfileRepository(FundSelectViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectGetLoyaltyTopBarStateUseCase(FundSelectViewModel instance,
      GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  public static void injectAnalytics(FundSelectViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }
}
