/*
 * Builds CountryPhoneCodeViewModel objects for Dagger. create keeps four providers, and each get()
 * resolves them: the application component, error handler and saved state go to the constructor.
 * The ProfileRepository is then set on the new instance through the members injector. The
 * repository is assigned only after the constructor returns, so it is not available during
 * construction.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryPhoneCodeViewModel_Factory implements Factory<CountryPhoneCodeViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  /**
   * Private, so instances come only from create. Storing the providers does not call them, so
   * resolution waits until get().
   */
  private CountryPhoneCodeViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CountryPhoneCodeViewModel get() {
    // Each call produces a new view model. The three constructor arguments are fetched in order:
    // application component, error handler, saved state.
    CountryPhoneCodeViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // If the repository provider throws, the exception propagates out of get() and the half-built
    // instance is dropped.
    CountryPhoneCodeViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static CountryPhoneCodeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> repositoryProvider) {
    return new CountryPhoneCodeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider);
  }

  /**
   * Uses ready values and no provider, so the repository field is left for the caller to inject.
   */
  public static CountryPhoneCodeViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new CountryPhoneCodeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
