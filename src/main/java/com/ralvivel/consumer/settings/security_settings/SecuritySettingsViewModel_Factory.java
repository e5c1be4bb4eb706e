/*
 * Creates SecuritySettingsViewModel objects in two steps. newInstance passes the application
 * component, the activity error handler and the SavedStateHandle to the constructor. get() then
 * sets the auth repository and preferences fields through the static setters of
 * SecuritySettingsViewModel_MembersInjector. Each get() call reads all five providers once and
 * returns a new view model.
 */
package com.ralvivel.consumer.settings.security_settings;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SecuritySettingsViewModel_Factory implements Factory<SecuritySettingsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Provides the OldAuthRepository that is written into the view model's authRepository field
   * after construction; it is not a constructor argument.
   */
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Private, so outside code goes through create(). The five providers are stored here without
   * being read.
   */
  private SecuritySettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SecuritySettingsViewModel get() {
    // The two field values are resolved only after construction, so the constructor runs before
    // this factory assigns those fields.
    SecuritySettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    SecuritySettingsViewModel_MembersInjector.injectAuthRepository(instance, authRepositoryProvider.get());
    SecuritySettingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    return instance;
  }

  /**
   * Providers are passed in the same order the constructor takes them. Each one has a distinct
   * type, so a swapped argument does not type-check.
   */
  public static SecuritySettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new SecuritySettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, authRepositoryProvider, preferencesProvider);
  }

  /**
   * Produces a view model whose authRepository and preferences fields are still unset; get() is
   * the path that fills them.
   */
  public static SecuritySettingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle state) {
    return new SecuritySettingsViewModel(applicationComponent, activityErrorHandler, state);
  }
}
