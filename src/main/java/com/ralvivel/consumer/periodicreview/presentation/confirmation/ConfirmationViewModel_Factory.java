/*
 * Builds ConfirmationViewModel instances on request from four providers captured at construction.
 * get() takes the application component, error handler and saved-state handle from their providers
 * and passes them to the three-argument constructor through newInstance. It then takes a
 * WorkManager and hands it to ConfirmationViewModel_MembersInjector.injectWorker, which sets the
 * view model's worker field. The constructor therefore runs before worker is assigned, so code in
 * the constructor cannot use it.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmationViewModel_Factory implements Factory<ConfirmationViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the callback the view model gets for reporting errors; the ? super bound lets a
   * handler typed for any supertype of ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WorkManager> workerProvider;

  /**
   * Private, so instances come only from create(); it stores the providers without calling them,
   * so nothing is resolved until get() runs.
   */
  private ConfirmationViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkManager> workerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.workerProvider = workerProvider;
  }

  @Override
  public ConfirmationViewModel get() {
    // Every get() call asks each provider again, so whether two view models share these objects
    // depends on how the providers are bound, not on this factory.
    ConfirmationViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Must come after newInstance because it writes into the object just built; the WorkManager is
    // not a constructor argument.
    ConfirmationViewModel_MembersInjector.injectWorker(instance, workerProvider.get());
    return instance;
  }

  public static ConfirmationViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<WorkManager> workerProvider) {
    return new ConfirmationViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, workerProvider);
  }

  /**
   * Static so a caller can build a view model from plain values without providers; the result has
   * no worker until injectWorker is applied to it.
   */
  public static ConfirmationViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ConfirmationViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
