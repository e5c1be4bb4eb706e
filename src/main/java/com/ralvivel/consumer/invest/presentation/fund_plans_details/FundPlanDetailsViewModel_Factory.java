/*
 * Builds FundPlanDetailsViewModel instances for Dagger from nine providers: three feed the
 * constructor and six are written into fields through the static setters of
 * FundPlanDetailsViewModel_MembersInjector. A get() call constructs first and then assigns
 * investRepository, setConfigurationsUseCase, sessionVariables, analytics, preferences and
 * getWalletsUseCase, so none of these is available while the constructor runs. create stores the
 * providers, and newInstance is the constructor-only step shared with get(). Adding a field
 * dependency means adding a provider field, a parameter to both the private constructor and
 * create, and a setter call in get().
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.FundSetConfigurationUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FundPlanDetailsViewModel_Factory implements Factory<FundPlanDetailsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<FundSetConfigurationUseCase> setConfigurationsUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  /**
   * Keeps the providers as given. Nothing is resolved or null-checked until get() runs.
   */
  private FundPlanDetailsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<FundSetConfigurationUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.setConfigurationsUseCaseProvider = setConfigurationsUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  @Override
  public FundPlanDetailsViewModel get() {
    // Each get() resolves all nine providers once, constructor ones first, and returns a new view
    // model. If any provider throws, the exception leaves get() before the instance is returned.
    FundPlanDetailsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The six field writes follow the parameter order of create, so providers with side effects
    // are called in that same order.
    FundPlanDetailsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    FundPlanDetailsViewModel_MembersInjector.injectSetConfigurationsUseCase(instance, setConfigurationsUseCaseProvider.get());
    FundPlanDetailsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    FundPlanDetailsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    FundPlanDetailsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    FundPlanDetailsViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
    return instance;
  }

  /**
   * All nine parameter types differ, so a misordered call fails to compile rather than wiring the
   * wrong dependency.
   */
  public static FundPlanDetailsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<FundSetConfigurationUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new FundPlanDetailsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, investRepositoryProvider, setConfigurationsUseCaseProvider, sessionVariablesProvider, analyticsProvider, preferencesProvider, getWalletsUseCaseProvider);
  }

  /**
   * Calls only the constructor. The six field dependencies stay unset on an instance made here
   * unless FundPlanDetailsViewModel_MembersInjector fills them.
   */
  public static FundPlanDetailsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new FundPlanDetailsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
