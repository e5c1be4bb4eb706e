/*
 * Builds a ready SavingsSettingsViewModel for Dagger in the same two stages as the details screen.
 * The constructor receives the application component, the error callback and the saved state. Then
 * six more dependencies are pulled from their providers and assigned through the static setters of
 * SavingsSettingsViewModel_MembersInjector. Unlike the details factory, there is no wallets use
 * case, and analytics is injected before session variables. Each get call creates a new view
 * model, whose constructor runs before any of the six fields are assigned.
 */
package com.ralvivel.consumer.savings.presentation.details.settings;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.savings.domain.usecase.SetConfigurationsUseCase;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The constructor is private, so instances come only from create. The nine final providers are the
 * factory's only state.
 */
public final class SavingsSettingsViewModel_Factory implements Factory<SavingsSettingsViewModel> {
  /**
   * The first three providers supply constructor arguments, and the last six supply injected
   * fields.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Here analytics precedes sessionVariables, unlike the details factory. Because each provider
   * type is distinct, a call with the two swapped does not compile.
   */
  private SavingsSettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.setConfigurationsUseCaseProvider = setConfigurationsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SavingsSettingsViewModel get() {
    // The view model exists from this line on, but its six injected fields are still unassigned by
    // this factory.
    SavingsSettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each provider is called once per get, in this order. A throwing provider stops the build and
    // the instance is never returned.
    SavingsSettingsViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    SavingsSettingsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SavingsSettingsViewModel_MembersInjector.injectSetConfigurationsUseCase(instance, setConfigurationsUseCaseProvider.get());
    // This order matches SavingsSettingsViewModel_MembersInjector.injectMembers, so both paths
    // fill the fields the same way.
    SavingsSettingsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SavingsSettingsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SavingsSettingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Returned only after all six fields have been assigned.
    return instance;
  }

  /**
   * Stores the providers without resolving any of them. Dependencies are fetched only when get is
   * called.
   */
  public static SavingsSettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<PreferencesDataSource> preferencesProvider) {
    return new SavingsSettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, savingsRepositoryProvider, investRepositoryProvider, setConfigurationsUseCaseProvider, analyticsProvider, sessionVariablesProvider, preferencesProvider);
  }

  /**
   * Runs only the constructor. A caller using this directly must still set the six fields, for
   * example with SavingsSettingsViewModel_MembersInjector.injectMembers.
   */
  public static SavingsSettingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new SavingsSettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
