/*
 * Builds IbanViewModel objects for Dagger in two stages. First, three constructor arguments are
 * pulled from their providers and passed to newInstance. Then three more dependencies are written
 * straight into the new object's fields through the static setters of
 * IbanViewModel_MembersInjector. The providers are held rather than their values, so each call to
 * get asks every provider again; whether that yields a fresh or shared object depends on how each
 * provider is bound. Because the field writes follow the constructor, the IbanViewModel
 * constructor cannot yet see the profile repository, active repository or session variables this
 * factory injects.
 */
package com.ralvivel.consumer.settings.iban;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IbanViewModel_Factory implements Factory<IbanViewModel> {
  /**
   * Kept as a Provider so the value is resolved only when get runs, not when the factory is built;
   * the five provider fields below work the same way.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Private, so instances come only through create, which passes the six providers in this same
   * order.
   */
  private IbanViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public IbanViewModel get() {
    // Constructor arguments are resolved first and in this order; if one of these providers
    // throws, get fails before any field is injected.
    IbanViewModel instance = newInstance(
        applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The order of these field writes matches IbanViewModel_MembersInjector.injectMembers, so both
    // paths leave the view model with the same fields set.
    IbanViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    IbanViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    IbanViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    return instance;
  }

  /**
   * Static entry point that only forwards the six providers to the private constructor; it
   * resolves none of them.
   */
  public static IbanViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new IbanViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, profileRepositoryProvider, activeRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Runs the constructor with plain values and injects no fields, so an object built here alone
   * still lacks the three injected fields until a setter or the members injector fills them.
   */
  public static IbanViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler, SavedStateHandle savedStateHandle) {
    return new IbanViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
