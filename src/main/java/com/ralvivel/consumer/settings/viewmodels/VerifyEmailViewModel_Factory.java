/*
 * Builds a VerifyEmailViewModel. get constructs it from the application component, the activity
 * error handler and the saved-state handle. It then sets the active repository and profile flow
 * fields through the static setters of VerifyEmailViewModel_MembersInjector. Each call to get
 * queries every provider again and returns a new view model.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyEmailViewModel_Factory implements Factory<VerifyEmailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  // Like the repository, ProfileFlow is injected after construction rather than passed to the
  // constructor.
  private final Provider<ProfileFlow> profileFlowProvider;

  private VerifyEmailViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  @Override
  public VerifyEmailViewModel get() {
    // The constructor runs before repository and profileFlow are assigned, so neither can be used
    // from VerifyEmailViewModel's constructor or initialisers.
    VerifyEmailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    VerifyEmailViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    // The profile flow is set last; if its provider throws, get returns nothing and the view model
    // built above is dropped with only repository set.
    VerifyEmailViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    return instance;
  }

  public static VerifyEmailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider, Provider<ProfileFlow> profileFlowProvider) {
    // The argument order must match the private constructor; repositoryProvider and
    // profileFlowProvider have different types, so swapping them does not compile.
    return new VerifyEmailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, profileFlowProvider);
  }

  public static VerifyEmailViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new VerifyEmailViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
