/*
 * Builds UnderageTCViewModel objects for Dagger in two stages. First, the constructor receives the
 * application component, an error-handling callback and a SavedStateHandle. Then the repository
 * and session variables are written into fields through the static helpers of
 * UnderageTCViewModel_MembersInjector. All five providers are read again on every get call.
 */
package com.ralvivel.customer.underage;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnderageTCViewModel_Factory implements Factory<UnderageTCViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The callback takes BaseViewModel.ExceptionData and returns Kotlin Unit. The wildcard lets a
   * handler written for a supertype of ExceptionData be supplied.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private UnderageTCViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Each call constructs a new view model. Field injection happens only after the constructor
   * returns, so repository and sessionVariables are still unset while the constructor runs and
   * cannot be read there.
   */
  @Override
  public UnderageTCViewModel get() {
    UnderageTCViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    UnderageTCViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    UnderageTCViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  public static UnderageTCViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new UnderageTCViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider);
  }

  /**
   * Constructs the view model only. Callers that use this method directly skip field injection and
   * must set repository and sessionVariables themselves.
   */
  public static UnderageTCViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new UnderageTCViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
