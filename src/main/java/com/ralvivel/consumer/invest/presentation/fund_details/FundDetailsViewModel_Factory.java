/*
 * Builds FundDetailsViewModel instances for Dagger. The factory keeps one Provider per dependency.
 * Each get() call passes three of them to the constructor, then sets the other four as fields
 * through the static setters of FundDetailsViewModel_MembersInjector. Because of that split, the
 * view model's constructor runs before investRepository, analytics, createSavingUseCase and
 * configRepository are assigned, so it cannot use them. create wires the providers in, and
 * newInstance is the constructor-only step that get() also uses.
 */
package com.ralvivel.consumer.invest.presentation.fund_details;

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

public final class FundDetailsViewModel_Factory implements Factory<FundDetailsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Only stores the providers. None is asked for a value until get() runs, and no argument is
   * checked for null.
   */
  private FundDetailsViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public FundDetailsViewModel get() {
    // Each get() asks every provider once: the three constructor providers first, then the four
    // field providers in the order below. Whether repeated calls share objects is up to each
    // provider.
    FundDetailsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The injector's static setters are reused here instead of an injector object, so each field
    // assignment lives in one place in the injector class.
    FundDetailsViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    FundDetailsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    FundDetailsViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    FundDetailsViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    return instance;
  }

  public static FundDetailsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new FundDetailsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, investRepositoryProvider, analyticsProvider, createSavingUseCaseProvider, configRepositoryProvider);
  }

  /**
   * Calls only the constructor, so a view model made this way has none of the four field
   * dependencies set until something injects them.
   */
  public static FundDetailsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new FundDetailsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
