/*
 * Builds a StoresDetailContactsViewModel in two steps. First it calls the constructor with the
 * application component, an error-handler function and the saved state handle. Then it sets three
 * fields (repository, session variables and social manager) through the static setters of
 * StoresDetailContactsViewModel_MembersInjector. get runs both steps on every call, so each call
 * returns a new view model. newInstance exposes the constructor step alone.
 */
package com.ralvivel.consumer.stores.storedetailcontacts;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoresDetailContactsViewModel_Factory implements Factory<StoresDetailContactsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The error handler is a Kotlin Function1 from ExceptionData to Unit. The "? super" bound also
   * accepts a function whose parameter type is a supertype of ExceptionData.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SocialManager> socialProvider;

  /**
   * Only stores the six providers. The providers are resolved in get, not here.
   */
  private StoresDetailContactsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.socialProvider = socialProvider;
  }

  @Override
  public StoresDetailContactsViewModel get() {
    // The three constructor arguments are fetched first. Until the setters below run, repository,
    // sessionVariables and social are still unset, so code in the view model's constructor cannot
    // rely on them.
    StoresDetailContactsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Reuses the members injector's static setters instead of assigning the fields here, so both
    // paths set the fields the same way.
    StoresDetailContactsViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    StoresDetailContactsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    StoresDetailContactsViewModel_MembersInjector.injectSocial(instance, socialProvider.get());
    // No caching happens here. Any sharing must come from how the caller scopes this factory.
    return instance;
  }

  /**
   * Wraps the providers in a factory, in the same order as the constructor parameters.
   */
  public static StoresDetailContactsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider) {
    return new StoresDetailContactsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, socialProvider);
  }

  /**
   * Constructs the view model without injecting its fields. A caller that uses this directly must
   * set repository, sessionVariables and social itself before use.
   */
  public static StoresDetailContactsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new StoresDetailContactsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
