/*
 * Fills the seven non-constructor dependencies of SavingDetailsViewModel by assigning them
 * directly to its fields. injectMembers takes one value from each stored provider and hands it to
 * the matching static inject method. SavingDetailsViewModel_Factory.get calls those same static
 * methods one by one, so each field is written in exactly one place. Because the assignments touch
 * the fields directly, those fields must not be private and this class has to stay in the view
 * model's package.
 */
package com.ralvivel.consumer.savings.presentation.details;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.savings.domain.usecase.SetConfigurationsUseCase;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps only the seven final providers and no per-instance state, so one injector can be applied
 * to any number of view models.
 */
public final class SavingDetailsViewModel_MembersInjector implements MembersInjector<SavingDetailsViewModel> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private SavingDetailsViewModel_MembersInjector(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.setConfigurationsUseCaseProvider = setConfigurationsUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  /**
   * Returns the injector typed as the Dagger interface. The providers are stored here but not
   * called until injectMembers runs.
   */
  public static MembersInjector<SavingDetailsViewModel> create(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new SavingDetailsViewModel_MembersInjector(savingsRepositoryProvider, investRepositoryProvider, setConfigurationsUseCaseProvider, sessionVariablesProvider, analyticsProvider, preferencesProvider, getWalletsUseCaseProvider);
  }

  /**
   * Calling this again on the same instance overwrites every injected field with a fresh result
   * from its provider. Anything the constructor set is left alone.
   */
  @Override
  public void injectMembers(SavingDetailsViewModel instance) {
    // Fields are set in this order. If a provider throws, the fields before it are already set and
    // the later ones keep their earlier values.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectSetConfigurationsUseCase(instance, setConfigurationsUseCaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
  }

  /**
   * Assigns the argument as given, with no null check, so passing null leaves the field null.
   */
  public static void injectSavingsRepository(SavingDetailsViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  /**
   * Like every setter here, this only writes one field. Nothing is validated or called on the
   * value.
   */
  public static void injectInvestRepository(SavingDetailsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectSetConfigurationsUseCase(SavingDetailsViewModel instance,
      SetConfigurationsUseCase setConfigurationsUseCase) {
    instance.setConfigurationsUseCase = setConfigurationsUseCase;
  }

  public static void injectSessionVariables(SavingDetailsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectAnalytics(SavingDetailsViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(SavingDetailsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * Written last both here and in SavingDetailsViewModel_Factory.get, so code that reads this
   * field becomes safe to run only after injection fully completes.
   */
  public static void injectGetWalletsUseCase(SavingDetailsViewModel instance,
      GetWalletsUseCase getWalletsUseCase) {
    instance.getWalletsUseCase = getWalletsUseCase;
  }
}
