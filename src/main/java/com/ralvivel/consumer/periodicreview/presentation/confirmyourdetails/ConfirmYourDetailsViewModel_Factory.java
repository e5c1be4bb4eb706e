/*
 * Builds ConfirmYourDetailsViewModel objects for Dagger. create stores five providers, and each
 * get() call takes one value from every provider. It passes the first three to the view model's
 * constructor, then assigns the WorkManager and ProfileRepository to the instance's fields through
 * the members injector's static setters. The constructor always runs before those two assignments,
 * so worker and repository are not yet set while it runs.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails;

import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkManager;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConfirmYourDetailsViewModel_Factory implements Factory<ConfirmYourDetailsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<WorkManager> workerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  /**
   * Private, so a factory can only be obtained through create. The providers are only stored here,
   * not called, so no dependency is resolved until get().
   */
  private ConfirmYourDetailsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<WorkManager> workerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.workerProvider = workerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfirmYourDetailsViewModel get() {
    // Every call builds a new view model. The constructor arguments are fetched in a fixed order:
    // application component, error handler, saved state.
    ConfirmYourDetailsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Worker is assigned before repository. If either provider throws here, the exception leaves
    // get() and the partly filled instance is never returned.
    ConfirmYourDetailsViewModel_MembersInjector.injectWorker(instance, workerProvider.get());
    ConfirmYourDetailsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static ConfirmYourDetailsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<WorkManager> workerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new ConfirmYourDetailsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, workerProvider, repositoryProvider);
  }

  /**
   * Builds the view model from ready values and calls no provider. The worker and repository
   * fields stay unset, so a caller that uses this directly must inject them itself.
   */
  public static ConfirmYourDetailsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ConfirmYourDetailsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
