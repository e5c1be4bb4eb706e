/*
 * Builds MyCodeViewModel objects for Dagger. The constructor takes three values resolved from
 * providers through newInstance. After that, four dependencies are assigned to fields through
 * MyCodeViewModel_MembersInjector's static setters: the config repository, the preferences data
 * source, the session variables and the settings analytics. Each call to get resolves all seven
 * providers again. The constructor finishes before any of those four fields are written, so code
 * it runs cannot see them.
 */
package com.ralvivel.consumer.settings.myCode;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MyCodeViewModel_Factory implements Factory<MyCodeViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * First of the four providers whose values are assigned to fields after construction rather than
   * passed to the constructor.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  /**
   * Private, so creation goes through create, which passes the seven providers in this order.
   */
  private MyCodeViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MyCodeViewModel get() {
    // Constructor arguments are resolved first; a provider that throws here ends get before any
    // field injection happens.
    MyCodeViewModel instance = newInstance(
        applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // The four field writes run in the same order as
    // MyCodeViewModel_MembersInjector.injectMembers, so either path ends with the same fields set.
    MyCodeViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    MyCodeViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    MyCodeViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    MyCodeViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    // The returned object has every field this factory handles set; nothing here caches it, so the
    // next get builds a new one.
    return instance;
  }

  /**
   * Only stores the providers; resolution is deferred to get.
   */
  public static MyCodeViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new MyCodeViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, configRepositoryProvider, preferencesProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Constructs with ready values and injects nothing, so configRepository, preferences,
   * sessionVariables and analytics stay unset until a setter or the members injector fills them.
   */
  public static MyCodeViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new MyCodeViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
