/*
 * Builds TemplateBookingViewModel instances for Dagger. get passes three providers' values to the
 * constructor through newInstance, then sets the repository and userPermissionManager fields with
 * the static methods of TemplateBookingViewModel_MembersInjector. Every get call creates a new
 * view model and asks all five providers again.
 */
package com.ralvivel.consumer.stores.actiontemplate.booking;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TemplateBookingViewModel_Factory implements Factory<TemplateBookingViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private TemplateBookingViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
  }

  @Override
  public TemplateBookingViewModel get() {
    // The fields are injected only after the constructor returns, so code in the constructor or
    // its init blocks still sees repository and userPermissionManager unset.
    TemplateBookingViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    TemplateBookingViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    TemplateBookingViewModel_MembersInjector.injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    return instance;
  }

  /**
   * The only way to get this factory, because the constructor is private. The providers are kept
   * here and are not called until get.
   */
  public static TemplateBookingViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider) {
    return new TemplateBookingViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, userPermissionManagerProvider);
  }

  /**
   * Passes only the three constructor arguments. A caller that uses this method alone gets a view
   * model whose repository and userPermissionManager fields are left unset.
   */
  public static TemplateBookingViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new TemplateBookingViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
