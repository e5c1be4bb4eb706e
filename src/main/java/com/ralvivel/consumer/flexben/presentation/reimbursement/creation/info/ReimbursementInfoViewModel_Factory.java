/*
 * Builds ReimbursementInfoViewModel objects for Dagger in two phases. get() first calls the
 * three-argument constructor with an application component, an activity error handler and a
 * SavedStateHandle. It then sets session variables, the repository and analytics through the
 * members injector's static setters. The factory holds six providers and asks each once per get(),
 * so every call yields a new view model whose three injected fields are filled only after its
 * constructor returns. The constructor is private, so create() is the only way to get the factory.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation.info;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.flexben.domain.analytics.FlexbenAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReimbursementInfoViewModel_Factory implements Factory<ReimbursementInfoViewModel> {
  /**
   * The first three providers feed the constructor and the last three feed field injection,
   * matching the two phases in get().
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<FlexbenAnalytics> analyticsProvider;

  private ReimbursementInfoViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ReimbursementInfoViewModel get() {
    // Construction must come first because the static setters need the instance; constructor logic
    // that reads sessionVariables, flexbenRepository or analytics would find them unset.
    ReimbursementInfoViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Setters run in this order; if a provider throws partway, the earlier fields are set, the
    // later ones stay unset, and the half-filled object is not returned.
    ReimbursementInfoViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    ReimbursementInfoViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    ReimbursementInfoViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static ReimbursementInfoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<FlexbenAnalytics> analyticsProvider) {
    return new ReimbursementInfoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, flexbenRepositoryProvider, analyticsProvider);
  }

  /**
   * Constructs the view model without touching providers or fields, so a caller using it directly
   * must apply all three setters to match what get() returns.
   */
  public static ReimbursementInfoViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ReimbursementInfoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
