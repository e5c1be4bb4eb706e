/*
 * Produces AddressViewModel objects. get() constructs the view model from the application
 * component, the activity error handler and the SavedStateHandle, then assigns its
 * ActiveRepository and ProfileFlow fields through AddressViewModel_MembersInjector. The five
 * providers are kept from create() and read once per get() call, so each call builds a separate
 * view model with both fields set before it is returned.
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

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Its value goes into the view model's repository field after construction, not into the
   * constructor.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  /**
   * Private; create() is the entry point, and this constructor stores the providers without
   * reading them.
   */
  private AddressViewModel_Factory(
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
  public AddressViewModel get() {
    // Construction happens before field assignment, so the view model's constructor cannot rely on
    // repository or profileFlow coming from this factory.
    AddressViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    AddressViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    AddressViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    return instance;
  }

  public static AddressViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    return new AddressViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, profileFlowProvider);
  }

  /**
   * Returns a view model whose repository and profileFlow fields have not been assigned by this
   * code.
   */
  public static AddressViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle state) {
    return new AddressViewModel(applicationComponent, activityErrorHandler, state);
  }
}
