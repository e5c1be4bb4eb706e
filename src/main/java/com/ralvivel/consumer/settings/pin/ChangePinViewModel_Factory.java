/*
 * Builds a ChangePinViewModel. get() first constructs it through newInstance from the application
 * component, the activity error handler and the saved state. It then assigns five field
 * dependencies through the static setters of ChangePinViewModel_MembersInjector. All eight inputs
 * come from providers read on each get() call, so every call yields a new view model and the
 * factory holds nothing but the providers. Because the fields are set after the constructor
 * returns, constructor code cannot rely on them.
 */
package com.ralvivel.consumer.settings.pin;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.DhRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChangePinViewModel_Factory implements Factory<ChangePinViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Supplies an OldAuthRepository, which ends up in the view model's field named authRepository.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<DhRepository> dhRepositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so create() is the only way in, and no provider is read here.
   */
  private ChangePinViewModel_Factory(Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<DhRepository> dhRepositoryProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.dhRepositoryProvider = dhRepositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ChangePinViewModel get() {
    // Constructor providers are read first, in parameter order. A throw here stops before any
    // field provider is asked.
    ChangePinViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Fields are then set in a fixed order ending with preferences. The instance is returned only
    // after all five assignments succeed.
    ChangePinViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    ChangePinViewModel_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    ChangePinViewModel_MembersInjector.injectDhRepository(instance, dhRepositoryProvider.get());
    ChangePinViewModel_MembersInjector.injectProfileFlow(instance, profileFlowProvider.get());
    ChangePinViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards the eight providers unchanged without reading them.
   */
  public static ChangePinViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<DhRepository> dhRepositoryProvider, Provider<ProfileFlow> profileFlowProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ChangePinViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, activeRepositoryProvider, authRepositoryProvider, dhRepositoryProvider, profileFlowProvider, preferencesProvider);
  }

  /**
   * Constructs the view model without its field dependencies. A direct caller must run
   * ChangePinViewModel_MembersInjector afterwards to fill them.
   */
  public static ChangePinViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new ChangePinViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
