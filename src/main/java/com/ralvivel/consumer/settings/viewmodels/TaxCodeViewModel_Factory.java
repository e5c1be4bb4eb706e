/*
 * Builds a TaxCodeViewModel in two phases. First, get passes the application component, the
 * activity error handler and the saved-state handle to the constructor through newInstance. Then
 * it sets the session variables and active repository fields through the static setters of
 * TaxCodeViewModel_MembersInjector. Each call to get asks every provider again and returns a new
 * view model.
 */
package com.ralvivel.consumer.settings.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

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
public final class TaxCodeViewModel_Factory implements Factory<TaxCodeViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  // Supplies the error callback that takes an ExceptionData and returns Unit; the wildcard accepts
  // a handler written for any supertype of ExceptionData.
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private TaxCodeViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TaxCodeViewModel get() {
    // The constructor runs before either field is set, so code in TaxCodeViewModel's constructor
    // or initialisers sees sessionVariables and repository still unset.
    TaxCodeViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    TaxCodeViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    // These two calls must stay in step with the fields TaxCodeViewModel_MembersInjector injects;
    // a field added there but not called here would stay empty in view models built by this
    // factory.
    TaxCodeViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static TaxCodeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider) {
    return new TaxCodeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, repositoryProvider);
  }

  // Kept apart from get so the constructor can be called with plain values instead of providers;
  // it does no field injection.
  public static TaxCodeViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new TaxCodeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
