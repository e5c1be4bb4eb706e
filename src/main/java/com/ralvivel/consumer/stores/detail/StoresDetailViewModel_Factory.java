/*
 * Builds a new StoresDetailViewModel on each call to get, in two steps. First, the three
 * constructor arguments are pulled from their providers and passed to newInstance. Then four more
 * dependencies are written into fields through the static helpers of
 * StoresDetailViewModel_MembersInjector. Because those field writes happen after the constructor
 * returns, code running inside the constructor cannot rely on repository, sessionVariables, social
 * or currentCountry having been set by this factory.
 */
package com.ralvivel.consumer.stores.detail;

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

public final class StoresDetailViewModel_Factory implements Factory<StoresDetailViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the error callback, a function taking an ExceptionData and returning Unit, which is
   * handed to the view model at construction.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SocialManager> socialProvider;

  private final Provider<String> currentCountryProvider;

  private StoresDetailViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider,
      Provider<String> currentCountryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.socialProvider = socialProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public StoresDetailViewModel get() {
    // Constructor arguments come first. The member fields follow in the same order the view
    // model's own injector uses in injectMembers.
    StoresDetailViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    StoresDetailViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    StoresDetailViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    StoresDetailViewModel_MembersInjector.injectSocial(instance, socialProvider.get());
    StoresDetailViewModel_MembersInjector.injectCurrentCountry(instance, currentCountryProvider.get());
    // Each call returns a distinct object, because newInstance always runs the constructor.
    return instance;
  }

  public static StoresDetailViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<SocialManager> socialProvider,
      Provider<String> currentCountryProvider) {
    return new StoresDetailViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, socialProvider, currentCountryProvider);
  }

  /**
   * Static, so the constructor call can be used without a factory instance. It sets only the three
   * constructor arguments and leaves the member fields to the caller.
   */
  public static StoresDetailViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new StoresDetailViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
