/*
 * Builds SavingCreationViewModel for Dagger in two steps. First, the constructor receives an
 * ApplicationComponent, an error-handling function over BaseViewModel.ExceptionData and a
 * SavedStateHandle. Then seven further dependencies are assigned to fields through the static
 * methods of SavingCreationViewModel_MembersInjector. create stores all ten providers, and each
 * get call pulls one value from every provider and returns a fully injected instance. Because
 * those fields are set only after the constructor returns, code running inside the view model's
 * constructor sees them unset.
 */
package com.ralvivel.consumer.savings.presentation.creation;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingConfigurationUseCase;
import com.ralvivel.consumer.invest.domain.usecase.CreateSavingUseCase;
import com.ralvivel.consumer.invest.domain.usecase.GetWalletsUseCase;
import com.ralvivel.consumer.invest.domain.usecase.UpdateSavingImageUseCase;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavingCreationViewModel_Factory implements Factory<SavingCreationViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the function the view model is given for reporting errors; it takes an ExceptionData
   * and returns Unit, the Kotlin counterpart of a void callback.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<GetWalletsUseCase> getWalletsUseCaseProvider;

  private final Provider<CreateSavingUseCase> createSavingUseCaseProvider;

  private final Provider<UpdateSavingImageUseCase> updateSavingImageUseCaseProvider;

  private final Provider<CreateSavingConfigurationUseCase> createSavingConfigurationUseCaseProvider;

  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  /**
   * Private, so instances come only from create, which forwards the same ten providers unchanged.
   */
  private SavingCreationViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<UpdateSavingImageUseCase> updateSavingImageUseCaseProvider,
      Provider<CreateSavingConfigurationUseCase> createSavingConfigurationUseCaseProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.getWalletsUseCaseProvider = getWalletsUseCaseProvider;
    this.createSavingUseCaseProvider = createSavingUseCaseProvider;
    this.updateSavingImageUseCaseProvider = updateSavingImageUseCaseProvider;
    this.createSavingConfigurationUseCaseProvider = createSavingConfigurationUseCaseProvider;
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SavingCreationViewModel get() {
    // Constructor dependencies come first because an instance must exist before any of its fields
    // can be assigned.
    SavingCreationViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection runs in a fixed order with one provider call per dependency. If a provider
    // throws, the exception leaves get and the partly injected instance is never returned.
    SavingCreationViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SavingCreationViewModel_MembersInjector.injectGetWalletsUseCase(instance, getWalletsUseCaseProvider.get());
    SavingCreationViewModel_MembersInjector.injectCreateSavingUseCase(instance, createSavingUseCaseProvider.get());
    SavingCreationViewModel_MembersInjector.injectUpdateSavingImageUseCase(instance, updateSavingImageUseCaseProvider.get());
    SavingCreationViewModel_MembersInjector.injectCreateSavingConfigurationUseCase(instance, createSavingConfigurationUseCaseProvider.get());
    SavingCreationViewModel_MembersInjector.injectInvestRepository(instance, investRepositoryProvider.get());
    SavingCreationViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Stores the providers without calling any of them; dependencies are resolved only later, on
   * each get.
   */
  public static SavingCreationViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<GetWalletsUseCase> getWalletsUseCaseProvider,
      Provider<CreateSavingUseCase> createSavingUseCaseProvider,
      Provider<UpdateSavingImageUseCase> updateSavingImageUseCaseProvider,
      Provider<CreateSavingConfigurationUseCase> createSavingConfigurationUseCaseProvider,
      Provider<InvestRepository> investRepositoryProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    return new SavingCreationViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, getWalletsUseCaseProvider, createSavingUseCaseProvider, updateSavingImageUseCaseProvider, createSavingConfigurationUseCaseProvider, investRepositoryProvider, analyticsProvider);
  }

  /**
   * Builds the view model with only its constructor dependencies. A caller using this directly
   * must assign the remaining seven fields itself, for example through the members injector,
   * before the view model relies on them.
   */
  public static SavingCreationViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SavingCreationViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
