/*
 * Fills the six non-constructor dependencies of SavingsSettingsViewModel by assigning them
 * straight to its fields. injectMembers takes one value from each stored provider and passes it to
 * the matching static inject method. SavingsSettingsViewModel_Factory.get calls the same static
 * methods in the same order, so both paths leave an instance in the same state. The direct
 * assignments need those fields to be non-private and this class to stay in the view model's
 * package.
 */
package com.ralvivel.consumer.savings.presentation.details.settings;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.savings.domain.usecase.SetConfigurationsUseCase;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Keeps only the six final providers, so one injector can be reused across many view models.
 */
public final class SavingsSettingsViewModel_MembersInjector implements MembersInjector<SavingsSettingsViewModel> {
  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so instances come only from create.
   */
  private SavingsSettingsViewModel_MembersInjector(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.setConfigurationsUseCaseProvider = setConfigurationsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Returns the injector behind the Dagger interface. The providers are not called until
   * injectMembers runs.
   */
  public static MembersInjector<SavingsSettingsViewModel> create(
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<PreferencesDataSource> preferencesProvider) {
    return new SavingsSettingsViewModel_MembersInjector(savingsRepositoryProvider, investRepositoryProvider, setConfigurationsUseCaseProvider, analyticsProvider, sessionVariablesProvider, preferencesProvider);
  }

  /**
   * Running this twice on one instance replaces every injected field with a fresh provider result.
   * Values set by the constructor are not touched.
   */
  @Override
  public void injectMembers(SavingsSettingsViewModel instance) {
    // Fields are set in this order. A provider that throws leaves the earlier fields assigned and
    // the later ones unchanged.
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectSetConfigurationsUseCase(instance, setConfigurationsUseCaseProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  /**
   * Assigns the argument as given, with no null check, so a null argument leaves the field null.
   */
  public static void injectSavingsRepository(SavingsSettingsViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectInvestRepository(SavingsSettingsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectSetConfigurationsUseCase(SavingsSettingsViewModel instance,
      SetConfigurationsUseCase setConfigurationsUseCase) {
    instance.setConfigurationsUseCase = setConfigurationsUseCase;
  }

  /**
   * Like the other setters, this writes one field and calls nothing on the value.
   */
  public static void injectAnalytics(SavingsSettingsViewModel instance, InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(SavingsSettingsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Last setter in the sequence, so the preferences field is the final one to become usable after
   * injection.
   */
  public static void injectPreferences(SavingsSettingsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
