/*
 * Builds a PhoneVerifyViewModel in two stages: constructor arguments first, then two field values.
 * get() calls newInstance with the application component, the error-handler function and the
 * SavedStateHandle. It then passes the new object to the static inject methods of
 * PhoneVerifyViewModel_MembersInjector for the profile flow and the repository. The five providers
 * are kept for the factory's lifetime and asked again on every get() call.
 */
package com.ralvivel.consumer.settings.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhoneVerifyViewModel_Factory implements Factory<PhoneVerifyViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * A callback from ExceptionData to Unit; the ? super bound accepts a handler declared for
   * ExceptionData or for any supertype of it.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private PhoneVerifyViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileFlow> profileFlowProvider, Provider<ActiveRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhoneVerifyViewModel get() {
    // The fields are set only after the constructor returns, so the view model's constructor and
    // initialisers cannot use profileFlow or repository; logic that needs them must run later.
    PhoneVerifyViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    PhoneVerifyViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    PhoneVerifyViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static PhoneVerifyViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileFlow> profileFlowProvider, Provider<ActiveRepository> repositoryProvider) {
    return new PhoneVerifyViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileFlowProvider, repositoryProvider);
  }

  /**
   * Takes plain values rather than providers, so a caller can build the view model without this
   * factory; such an instance has no profile flow or repository until the two inject methods are
   * called on it.
   */
  public static PhoneVerifyViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new PhoneVerifyViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
