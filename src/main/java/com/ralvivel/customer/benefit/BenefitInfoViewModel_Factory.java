/*
 * Builds BenefitInfoViewModel instances in two stages: constructor injection of three values, then
 * field injection of four more. create stores seven providers. Each get call resolves the three
 * constructor providers and passes them to newInstance. It then writes the repository, session
 * variables, config repository and profile repository through the static helpers of
 * BenefitInfoViewModel_MembersInjector. Because get reuses those helpers rather than the
 * injector's injectMembers, a new injected field on the view model needs a matching call in get as
 * well as in the injector.
 */
package com.ralvivel.customer.benefit;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BenefitInfoViewModel_Factory implements Factory<BenefitInfoViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * The wildcard ? super ExceptionData lets a handler declared for ExceptionData or any of its
   * supertypes be supplied. The Unit return type is Kotlin's way of declaring a handler with no
   * useful result.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private BenefitInfoViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public BenefitInfoViewModel get() {
    // The constructor runs before any of the four assignments below, so code executed during
    // construction cannot rely on the values supplied here.
    BenefitInfoViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    BenefitInfoViewModel_MembersInjector.injectRepository(instance, repositoryProvider.get());
    BenefitInfoViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BenefitInfoViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    BenefitInfoViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    // Each get call returns a separate view model from new, although the dependencies inside it
    // may be shared, depending on how their providers are bound.
    return instance;
  }

  public static BenefitInfoViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new BenefitInfoViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, repositoryProvider, sessionVariablesProvider, configRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Takes plain values instead of providers and performs no field injection, so a view model built
   * only through this method has its four injected fields unset.
   */
  public static BenefitInfoViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new BenefitInfoViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
