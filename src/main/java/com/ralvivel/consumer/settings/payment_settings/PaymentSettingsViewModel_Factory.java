/*
 * Builds PaymentSettingsViewModel objects for Dagger. get() calls the three-argument constructor
 * through newInstance with the application component, the error callback and the SavedStateHandle.
 * It then sets four more fields through PaymentSettingsViewModel_MembersInjector in a fixed order:
 * session variables, preferences, config repository, then settings analytics. The seven providers
 * are captured once by create() and queried afresh on every get(), so sharing of dependencies is
 * decided by the providers, not by this class.
 */
package com.ralvivel.consumer.settings.payment_settings;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PaymentSettingsViewModel_Factory implements Factory<PaymentSettingsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  // Yields the (ExceptionData) -> Unit callback passed to the constructor as activityErrorHandler.
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  // Supplies the ConfigRepository stored in the view model's firebaseConfigRepository field.
  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SettingsAnalytics> settingsAnalyticsProvider;

  private PaymentSettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
  }

  @Override
  public PaymentSettingsViewModel get() {
    // All three constructor values are fetched before the object exists, and the four fields below
    // are assigned only afterwards, so code run inside the constructor sees them unset by this
    // factory.
    PaymentSettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Each setter fetches its provider value just before assignment; if a provider throws, get()
    // fails and the partly filled instance is never returned.
    PaymentSettingsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    PaymentSettingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    PaymentSettingsViewModel_MembersInjector.injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
    PaymentSettingsViewModel_MembersInjector.injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
    return instance;
  }

  // Public entry point, since the constructor is private; the providers are stored without null
  // checks, so a null provider fails only when get() reaches it.
  public static PaymentSettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider) {
    return new PaymentSettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, preferencesProvider, firebaseConfigRepositoryProvider, settingsAnalyticsProvider);
  }

  // Builds a bare view model with none of the four fields injected, for callers that fill them
  // themselves.
  public static PaymentSettingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PaymentSettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
