/*
 * Sets seven dependency fields on an existing FundsHomeViewModel from stored providers.
 * injectMembers asks each provider once per call and hands the value to a static setter.
 * FundsHomeViewModel_Factory calls these same setters right after construction, so both paths
 * write the same fields in the same order. This injector never supplies the three constructor
 * arguments, so it only suits objects that are already built. Since the setters write the fields
 * directly, those fields must be visible from this package.
 */
package com.ralvivel.consumer.invest.presentation.funds_plans_home;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.usecase.GetLoyaltyTopBarStateUseCase;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps only the providers for the seven non-constructor dependencies; the constructor arguments
 * are the factory's concern.
 */
public final class FundsHomeViewModel_MembersInjector implements MembersInjector<FundsHomeViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<InvestRepository> investmentRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so instances come only through create; no null checks, so a missing provider shows up
   * as a NullPointerException during injectMembers.
   */
  private FundsHomeViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investmentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.investmentRepositoryProvider = investmentRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.getLoyaltyTopBarStateUseCaseProvider = getLoyaltyTopBarStateUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FundsHomeViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectInvestmentRepository(instance, investmentRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGetLoyaltyTopBarStateUseCase(instance, getLoyaltyTopBarStateUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Returns the interface type; the seven arguments must follow the constructor's order, because a
   * swap of two providers with the same type would compile but fill the wrong field.
   */
  public static MembersInjector<FundsHomeViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<InvestRepository> investmentRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<GetLoyaltyTopBarStateUseCase> getLoyaltyTopBarStateUseCaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new FundsHomeViewModel_MembersInjector(activeRepositoryProvider, investmentRepositoryProvider, profileRepositoryProvider, sessionVariablesProvider, analyticsProvider, getLoyaltyTopBarStateUseCaseProvider, preferencesProvider);
  }

  /**
   * Also called by FundsHomeViewModel_Factory.get() after construction; a change here changes both
   * injection paths.
   */
  public static void injectActiveRepository(FundsHomeViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectInvestmentRepository(FundsHomeViewModel instance,
      InvestRepository investmentRepository) {
    instance.investmentRepository = investmentRepository;
  }

  public static void injectProfileRepository(FundsHomeViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectSessionVariables(FundsHomeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(FundsHomeViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectGetLoyaltyTopBarStateUseCase(FundsHomeViewModel instance,
      GetLoyaltyTopBarStateUseCase getLoyaltyTopBarStateUseCase) {
    instance.getLoyaltyTopBarStateUseCase = getLoyaltyTopBarStateUseCase;
  }

  /**
   * The last field set in both paths, so the preferences field is still unset if any earlier
   * provider throws.
   */
  public static void injectPreferences(FundsHomeViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
