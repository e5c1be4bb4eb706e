/*
 * Produces EmailViewModel objects in the same way as the address factory. The constructor receives
 * the application component, the activity error handler and the SavedStateHandle. The
 * ActiveRepository and ProfileFlow fields are assigned afterwards through
 * EmailViewModel_MembersInjector. Each get() call reads all five providers and returns a new
 * instance.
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

public final class EmailViewModel_Factory implements Factory<EmailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the value for the view model's repository field, which is set after construction.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  /**
   * Private, so instances come from create(). The providers are stored unread until get() runs.
   */
  private EmailViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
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
  public EmailViewModel get() {
    // The view model is built before its two fields are set, so its constructor runs while
    // repository and profileFlow are still unassigned by this factory.
    EmailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    EmailViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    EmailViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    return instance;
  }

  public static EmailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    return new EmailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, profileFlowProvider);
  }

  /**
   * Leaves repository and profileFlow unset; a caller using this method alone must assign them,
   * for example through EmailViewModel_MembersInjector.
   */
  public static EmailViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle state) {
    return new EmailViewModel(applicationComponent, activityErrorHandler, state);
  }
}
