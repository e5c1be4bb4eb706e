/*
 * Builds YourWalletViewModel objects. get() reads an application component, an activity error
 * handler and a SavedStateHandle from their providers, constructs the view model through
 * newInstance, and then sets its repository field through YourWalletViewModel_MembersInjector.
 * create() fixes the four providers for the life of the factory, and every get() call reads them
 * again and returns a new view model.
 */
package com.ralvivel.consumer.settings.benefits;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class YourWalletViewModel_Factory implements Factory<YourWalletViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Supplies the ActiveRepository that is stored in the view model's repository field after
   * construction.
   */
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Private, so factories come only from create(); it stores the providers and calls none of them.
   */
  private YourWalletViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YourWalletViewModel get() {
    // All three constructor values are fetched on each call, so sharing between view models
    // depends on how those providers were bound.
    YourWalletViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The repository is assigned only after the constructor returns, so it is not set while the
    // constructor runs.
    YourWalletViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static YourWalletViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new YourWalletViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider);
  }

  /**
   * newInstance leaves repository unset, so a caller that uses it directly must also call
   * injectRepository.
   */
  public static YourWalletViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new YourWalletViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
