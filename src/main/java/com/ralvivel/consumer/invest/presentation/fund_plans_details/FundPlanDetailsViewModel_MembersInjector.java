/*
 * Fills FundPlanDetailsViewModel's six field dependencies on an instance that is already
 * constructed. injectMembers reads each stored Provider and passes the value to a static setter
 * that writes the field directly. FundPlanDetailsViewModel_Factory.get() calls the same static
 * setters, so building through the factory and injecting later set the fields the same way. The
 * setters reach the fields from outside the class, so those fields must stay visible to this
 * package and must not become private or final.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.FundSetConfigurationUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class FundPlanDetailsViewModel_MembersInjector implements MembersInjector<FundPlanDetailsViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<FundSetConfigurationUseCase> setConfigurationsUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  /**
   * Stores the six providers without reading them. Values are taken only when injectMembers runs.
   */
  private FundPlanDetailsViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<FundSetConfigurationUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.setConfigurationsUseCaseProvider = setConfigurationsUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  /**
   * Each call resolves all six providers once, in declaration order, and overwrites whatever the
   * fields held. If a provider throws, the fields before it are already set and the later ones are
   * not.
   */
  @Override
  public void injectMembers(FundPlanDetailsViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectSetConfigurationsUseCase(instance, setConfigurationsUseCaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
  }

  /**
   * Returns the MembersInjector interface so callers need not know this class. It does no
   * injection itself.
   */
  public static MembersInjector<FundPlanDetailsViewModel> create(
      Provider<InvestRepository> investRepositoryProvider,
      Provider<FundSetConfigurationUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new FundPlanDetailsViewModel_MembersInjector(investRepositoryProvider, setConfigurationsUseCaseProvider, sessionVariablesProvider, analyticsProvider, preferencesProvider, getWalletsUseCaseProvider);
  }

  /**
   * Writes the field as given, with no null check, and can be called on its own to replace only
   * this dependency.
   */
  public static void injectInvestRepository(FundPlanDetailsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectSetConfigurationsUseCase(FundPlanDetailsViewModel instance,
      FundSetConfigurationUseCase setConfigurationsUseCase) {
    instance.setConfigurationsUseCase = setConfigurationsUseCase;
  }

  public static void injectSessionVariables(FundPlanDetailsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(FundPlanDetailsViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(FundPlanDetailsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * Last in injectMembers' order, so it is the final field set on a full injection.
   */
  public static void injectGetWalletsUseCase(FundPlanDetailsViewModel instance,
      GetWalletsUseCase getWalletsUseCase) {
    instance.getWalletsUseCase = getWalletsUseCase;
  }
}
