/*
 * Builds a SatistagOnboardingViewModel in two phases. The constructor receives the application
 * component, the activity error handler and the saved state handle, and the analytics field is
 * filled in afterwards through the members injector's static setter. create stores four providers,
 * and each get call pulls values from them and returns a fully populated instance.
 */
package com.ralvivel.consumer.main.presentation.dialogs.satistag_onboarding;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.home.analytics.HomeAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SatistagOnboardingViewModel_Factory implements Factory<SatistagOnboardingViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<HomeAnalytics> analyticsProvider;

  private SatistagOnboardingViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HomeAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SatistagOnboardingViewModel get() {
    // Analytics is assigned only after the constructor returns, so code that runs inside the view
    // model's constructor sees that field unset.
    SatistagOnboardingViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    SatistagOnboardingViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * The only way to obtain the factory, since its constructor is private.
   */
  public static SatistagOnboardingViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<HomeAnalytics> analyticsProvider) {
    return new SatistagOnboardingViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, analyticsProvider);
  }

  /**
   * Runs only the constructor. A caller that builds the view model here must set analytics itself,
   * for example through injectAnalytics, or the field stays unset.
   */
  public static SatistagOnboardingViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new SatistagOnboardingViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
