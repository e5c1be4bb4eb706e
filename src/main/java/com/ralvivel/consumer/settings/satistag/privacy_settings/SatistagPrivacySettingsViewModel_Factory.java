/*
 * Builds SatistagPrivacySettingsViewModel objects for Dagger in two phases. newInstance passes the
 * application component, the activity error handler and the SavedStateHandle to the constructor.
 * get() then sets the repository, session variables and analytics fields through the static
 * setters of SatistagPrivacySettingsViewModel_MembersInjector. The six providers are held from
 * create() and read on each get() call, so each call yields a new view model whose three fields
 * are filled before it is returned.
 */
package com.ralvivel.consumer.settings.satistag.privacy_settings;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SatistagPrivacySettingsViewModel_Factory implements Factory<SatistagPrivacySettingsViewModel> {
  private final Provider<ApplicationComponent> applicationComponentProvider;

  /**
   * Supplies the callback handed to the constructor. Its parameter accepts any supertype of
   * BaseViewModel.ExceptionData, and its Unit result is the Kotlin form of a function that returns
   * nothing.
   */
  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SatistagRepository> satistagRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  /**
   * Private, so outside code obtains instances through create(). The providers are stored as given
   * and are not read until get() runs.
   */
  private SatistagPrivacySettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.satistagRepositoryProvider = satistagRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SatistagPrivacySettingsViewModel get() {
    // Constructor dependencies are resolved first. The three field dependencies are set only after
    // the object exists, so the view model's constructor cannot see values from those providers.
    SatistagPrivacySettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Calls the injector's static setters directly instead of building an injector object. Each
    // provider is read once per get() call.
    SatistagPrivacySettingsViewModel_MembersInjector.injectSatistagRepository(instance, satistagRepositoryProvider.get());
    SatistagPrivacySettingsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    SatistagPrivacySettingsViewModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    return instance;
  }

  /**
   * Wraps the six providers without reading any of them, so nothing is resolved until get() is
   * called.
   */
  public static SatistagPrivacySettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new SatistagPrivacySettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, satistagRepositoryProvider, sessionVariablesProvider, analyticsProvider);
  }

  /**
   * Builds a view model from values that are already resolved and leaves the three injected fields
   * unset. A caller that uses this method on its own must fill those fields, for example with the
   * members injector.
   */
  public static SatistagPrivacySettingsViewModel newInstance(ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle state) {
    return new SatistagPrivacySettingsViewModel(applicationComponent, activityErrorHandler, state);
  }
}
