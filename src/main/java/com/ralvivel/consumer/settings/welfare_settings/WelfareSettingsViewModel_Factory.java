/*
 * Builds WelfareSettingsViewModel instances in two stages. First newInstance calls the constructor
 * with the application component, the activity error handler and the SavedStateHandle. Then get
 * sets five more dependencies as fields through the static setters of
 * WelfareSettingsViewModel_MembersInjector. All eight providers are fixed when create builds the
 * factory, and each get reads every one of them once. The fields are set only after the
 * constructor returns, so code run inside the constructor cannot yet use them.
 */
package com.ralvivel.consumer.settings.welfare_settings;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.flexben.api.FlexbenRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WelfareSettingsViewModel_Factory implements Factory<WelfareSettingsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies a callback that takes BaseViewModel.ExceptionData and returns Unit; it reaches the
   * constructor as the activity error handler.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<FlexbenRepository> flexbenRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private WelfareSettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.flexbenRepositoryProvider = flexbenRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public WelfareSettingsViewModel get() {
    // The three constructor providers are read first, before any field provider is touched.
    WelfareSettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection runs in the same order as
    // WelfareSettingsViewModel_MembersInjector.injectMembers: session variables, settings
    // repository, active repository, flexben repository, then preferences. It calls the static
    // setters directly instead of building an injector object.
    WelfareSettingsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    WelfareSettingsViewModel_MembersInjector.injectSettingsRepository(instance, settingsRepositoryProvider.get());
    WelfareSettingsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    WelfareSettingsViewModel_MembersInjector.injectFlexbenRepository(instance, flexbenRepositoryProvider.get());
    WelfareSettingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    // Nothing is cached, so each call returns a new, fully populated view model.
    return instance;
  }

  /**
   * Argument order must match the private constructor. The three constructor dependencies come
   * first, then the five field dependencies in injection order.
   */
  public static WelfareSettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<FlexbenRepository> flexbenRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new WelfareSettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, settingsRepositoryProvider, activeRepositoryProvider, flexbenRepositoryProvider, preferencesProvider);
  }

  /**
   * Creates the object without any field injection. A caller that uses only this method must set
   * the five fields itself, for example through the MembersInjector static setters.
   */
  public static WelfareSettingsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new WelfareSettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
