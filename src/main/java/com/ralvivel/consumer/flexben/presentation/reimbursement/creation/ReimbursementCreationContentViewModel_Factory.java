/*
 * Builds ReimbursementCreationContentViewModel objects for Dagger. get() pulls an application
 * component, an activity error handler and a SavedStateHandle from their providers and passes them
 * to the three-argument constructor. It then pulls a FlexbenRepository and hands it to the members
 * injector's static setter, which assigns it to the new object's field. Because the constructor
 * runs first, flexbenRepository is still unset while the constructor body executes. The
 * constructor is private, so create() is the only way to get this factory.
 */
package com.ralvivel.consumer.flexben.presentation.reimbursement.creation;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.flexben.api.FlexbenRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReimbursementCreationContentViewModel_Factory implements Factory<ReimbursementCreationContentViewModel> {
  /**
   * Each provider is asked once per get() call; whether that yields a shared or a fresh object
   * depends on the provider, not on this class.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private ReimbursementCreationContentViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
  }

  @Override
  public ReimbursementCreationContentViewModel get() {
    // Providers are queried in argument order, and the new expression in newInstance means each
    // get() returns a separate view model.
    ReimbursementCreationContentViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection has to follow construction because it needs the finished instance; code
    // inside the constructor cannot see the repository yet.
    ReimbursementCreationContentViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    return instance;
  }

  public static ReimbursementCreationContentViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider) {
    return new ReimbursementCreationContentViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, flexbenRepositoryProvider);
  }

  /**
   * Lets other code build the view model from ready values without providers; it sets no fields,
   * so such callers must inject the repository themselves.
   */
  public static ReimbursementCreationContentViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ReimbursementCreationContentViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
