/*
 * Builds GeneralTCViewModel instances in two stages. newInstance calls the constructor with the
 * application component, the activity error handler and the SavedStateHandle. get then sets the
 * repository, sessionVariables and currentCountry fields through the static setters of
 * GeneralTCViewModel_MembersInjector. All six inputs arrive as Dagger providers stored by create,
 * and each get call builds a new view model.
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

public final class GeneralTCViewModel_Factory implements Factory<GeneralTCViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * This is a bare String provider; which string it yields is decided by whoever calls create,
   * while the matching setter carries the CurrentCountry qualifier.
   */
  private final Provider<String> currentCountryProvider;

  private GeneralTCViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<String> currentCountryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.currentCountryProvider = currentCountryProvider;
  }

  @Override
  public GeneralTCViewModel get() {
    // The three fields are assigned only after the constructor returns, so the constructor cannot
    // rely on the injected repository, session variables or country. Anything it needs must come
    // through its three parameters.
    GeneralTCViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Calling the members injector's static setters avoids building a MembersInjector and a second
    // set of providers. The order matches GeneralTCViewModel_MembersInjector.injectMembers.
    GeneralTCViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    GeneralTCViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    GeneralTCViewModel_MembersInjector.injectCurrentCountry(instance, currentCountryProvider.get());
    return instance;
  }

  public static GeneralTCViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<String> currentCountryProvider) {
    return new GeneralTCViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, currentCountryProvider);
  }

  /**
   * This is public and static, so a view model can be built from three values already in hand
   * without any providers, though the three injected fields are then left unset.
   */
  public static GeneralTCViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new GeneralTCViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
