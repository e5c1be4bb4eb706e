/*
 * Builds a ready SavingDetailsViewModel for Dagger in two stages. First, three values are pulled
 * from their providers and passed to the view model's constructor. Then seven more are pulled and
 * written straight into its fields through the static setters of
 * SavingDetailsViewModel_MembersInjector. The factory keeps only the ten providers given to
 * create, and each call to get builds a new view model. Because those fields are set only after
 * the constructor returns, the view model's constructor cannot rely on any of the seven injected
 * fields.
 */
package com.ralvivel.consumer.savings.presentation.details;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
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
 * The constructor is private, so instances come only from create. The providers are final and are
 * the only state, so they never change after construction.
 */
public final class SavingDetailsViewModel_Factory implements Factory<SavingDetailsViewModel> {
  /**
   * The first three providers feed the constructor, and the other seven feed field injection in
   * get.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Its value is passed unchanged as the constructor's second argument, the callback that receives
   * BaseViewModel.ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  /**
   * Parameter order matches create. Every provider has a distinct type argument, so passing them
   * out of order fails to compile rather than wiring the wrong dependency.
   */
  private SavingDetailsViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.setConfigurationsUseCaseProvider = setConfigurationsUseCaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
  }

  @Override
  public SavingDetailsViewModel get() {
    // Constructor arguments are resolved first. Until the seven calls below finish, the new
    // instance exists with its injected fields still unassigned by this factory.
    SavingDetailsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each remaining provider is asked once per get call, in this order. If one throws, the
    // exception reaches the caller and the partly filled instance is never returned.
    SavingDetailsViewModel_MembersInjector.injectSavingsRepository(instance, savingsRepositoryProvider.get());
    SavingDetailsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SavingDetailsViewModel_MembersInjector.injectSetConfigurationsUseCase(instance, setConfigurationsUseCaseProvider.get());
    SavingDetailsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SavingDetailsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    SavingDetailsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    SavingDetailsViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
    // Returned only after all seven fields have been assigned.
    return instance;
  }

  /**
   * Stores the providers without calling any of them, so no dependency is resolved until get runs.
   */
  public static SavingDetailsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<SetConfigurationsUseCase> setConfigurationsUseCaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<InvestAnalytics> analyticsProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider) {
    return new SavingDetailsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, savingsRepositoryProvider, investRepositoryProvider, setConfigurationsUseCaseProvider, sessionVariablesProvider, analyticsProvider, preferencesProvider, getWalletsUseCaseProvider);
  }

  /**
   * Calls only the constructor and skips field injection. A caller using this directly must set
   * the seven fields itself, for example with
   * SavingDetailsViewModel_MembersInjector.injectMembers.
   */
  public static SavingDetailsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingDetailsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
