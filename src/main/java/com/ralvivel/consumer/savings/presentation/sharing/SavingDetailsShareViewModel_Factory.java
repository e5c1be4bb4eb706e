/*
 * Builds SavingDetailsShareViewModel objects in the same two steps as the products factory: the
 * constructor gets the application component, error handler and SavedStateHandle, and then only
 * the analytics field is set through SavingDetailsShareViewModel_MembersInjector. Each get makes a
 * new instance and takes one value from each of the four providers.
 */
package com.ralvivel.consumer.savings.presentation.sharing;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SavingDetailsShareViewModel_Factory implements Factory<SavingDetailsShareViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The only dependency not passed to the constructor; get applies it after construction.
   */
  private final Provider<InvestAnalytics> analyticsProvider;

  private SavingDetailsShareViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SavingDetailsShareViewModel get() {
    // Providers are called in the order application component, error handler, then saved state,
    // matching the constructor's parameter order.
    SavingDetailsShareViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Sets analytics only after the object exists, so this factory has not set it while the
    // constructor runs.
    SavingDetailsShareViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  public static SavingDetailsShareViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<InvestAnalytics> analyticsProvider) {
    return new SavingDetailsShareViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, analyticsProvider);
  }

  /**
   * Returns an object without analytics; callers using this directly must call injectAnalytics or
   * injectMembers themselves.
   */
  public static SavingDetailsShareViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new SavingDetailsShareViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
