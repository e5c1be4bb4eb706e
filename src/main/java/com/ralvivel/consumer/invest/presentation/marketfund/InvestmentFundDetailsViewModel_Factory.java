/*
 * Builds InvestmentFundDetailsViewModel in two phases. The constructor gets an application
 * component, an activity error handler and a saved state handle from three providers. Four fields
 * are then set through the static setters of InvestmentFundDetailsViewModel_MembersInjector. The
 * seven providers are kept from create, and every get call reads each of them once. newInstance
 * exposes the bare constructor call for callers that supply their own arguments.
 */
package com.ralvivel.consumer.invest.presentation.marketfund;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvestmentFundDetailsViewModel_Factory implements Factory<InvestmentFundDetailsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The error callback takes BaseViewModel.ExceptionData and returns Unit, which is the Kotlin
   * function shape. The wildcard lets a handler that accepts any supertype of ExceptionData be
   * passed.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private InvestmentFundDetailsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
  }

  /**
   * Each call builds a new view model; nothing is cached here.
   */
  @Override
  public InvestmentFundDetailsViewModel get() {
    // The constructor runs before any field injection. So the view model's constructor and
    // initializers see none of the four values this factory injects.
    InvestmentFundDetailsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The fields are set in the same order as the members injector's own injectMembers:
    // repository, analytics, config, then use case. Calling the static setters directly avoids
    // building a MembersInjector object for each view model.
    InvestmentFundDetailsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    InvestmentFundDetailsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    InvestmentFundDetailsViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    InvestmentFundDetailsViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    return instance;
  }

  public static InvestmentFundDetailsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider) {
    return new InvestmentFundDetailsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, investRepositoryProvider, analyticsProvider, configRepositoryProvider, createSavingUseCaseProvider);
  }

  /**
   * This is a plain constructor call with no field injection. An instance created here gets none
   * of the four fields set until the injector's setters are applied.
   */
  public static InvestmentFundDetailsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new InvestmentFundDetailsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
