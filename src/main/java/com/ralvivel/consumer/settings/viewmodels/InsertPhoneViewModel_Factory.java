/*
 * Builds InsertPhoneViewModel objects. newInstance runs the constructor with the application
 * component, the activity error handler and the SavedStateHandle. get() then sets the profileFlow
 * and repository fields through InsertPhoneViewModel_MembersInjector. Unlike the address and email
 * factories, this one takes the ProfileFlow provider before the ActiveRepository provider, both in
 * create() and in the order of field injection.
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

public final class InsertPhoneViewModel_Factory implements Factory<InsertPhoneViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Private; create() is the entry point, and this constructor stores the providers without
   * reading them.
   */
  private InsertPhoneViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InsertPhoneViewModel get() {
    // Construction comes first, so the view model's constructor runs before profileFlow and
    // repository are assigned here.
    InsertPhoneViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // profileFlow is resolved and assigned before repository, matching the parameter order of
    // create().
    InsertPhoneViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    InsertPhoneViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  /**
   * Takes the profile flow provider before the repository provider. The two have different types,
   * so a swapped argument does not type-check.
   */
  public static InsertPhoneViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileFlow> profileFlowProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new InsertPhoneViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileFlowProvider, repositoryProvider);
  }

  /**
   * Returns a view model whose profileFlow and repository fields have not been assigned by this
   * code; get() is the path that sets them.
   */
  public static InsertPhoneViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle state) {
    return new InsertPhoneViewModel(applicationComponent, activityErrorHandler, state);
  }
}
