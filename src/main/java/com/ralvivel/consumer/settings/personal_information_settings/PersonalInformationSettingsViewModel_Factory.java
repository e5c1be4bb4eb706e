/*
 * Builds a PersonalInformationSettingsViewModel in two phases. get() first calls the
 * three-argument constructor through newInstance with the application component, the activity
 * error handler and the saved state. It then hands six more dependencies to the static setters of
 * PersonalInformationSettingsViewModel_MembersInjector. Every dependency arrives as a Provider
 * that is read again on each get() call, so the factory keeps no view model and each call returns
 * a newly constructed one. Because the fields are set only after the constructor returns, code in
 * the constructor cannot rely on those six fields.
 */
package com.ralvivel.consumer.settings.personal_information_settings;

import androidx.lifecycle.SavedStateHandle;

import com.ralvivel.consumer.base.BaseViewModel;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase;
import com.ralvivel.customer.appbase.di.ApplicationComponent;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PersonalInformationSettingsViewModel_Factory implements Factory<PersonalInformationSettingsViewModel> {
  /**
   * One provider per dependency: the first three feed the constructor and the remaining six feed
   * field injection.
   */
  private final Provider<ApplicationComponent> applicationComponentProvider;

  private final Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SettingsAnalytics> settingsAnalyticsProvider;

  private final Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider;

  /**
   * Private, so instances come only from create(). It stores the providers without reading any of
   * them, so no dependency is resolved until get() runs.
   */
  private PersonalInformationSettingsViewModel_Factory(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider) {
    this.applicationComponentProvider = applicationComponentProvider;
    this.activityErrorHandlerProvider = activityErrorHandlerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.uploadProfilePictureUseCaseProvider = uploadProfilePictureUseCaseProvider;
  }

  @Override
  public PersonalInformationSettingsViewModel get() {
    // Constructor arguments are obtained first, in parameter order. If any of these providers
    // throws, no instance is built and no field provider is asked.
    PersonalInformationSettingsViewModel instance = newInstance(applicationComponentProvider.get(), activityErrorHandlerProvider.get(), savedStateHandleProvider.get());
    // Field injection follows in a fixed order, from sessionVariables to
    // uploadProfilePictureUseCase, and each setter writes a field of the instance directly. If a
    // provider throws partway through, the half-filled instance is never returned.
    PersonalInformationSettingsViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    PersonalInformationSettingsViewModel_MembersInjector.injectProfileRepository(instance, profileRepositoryProvider.get());
    PersonalInformationSettingsViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    PersonalInformationSettingsViewModel_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    PersonalInformationSettingsViewModel_MembersInjector.injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
    PersonalInformationSettingsViewModel_MembersInjector.injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCaseProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes the nine providers through unchanged and reads none of them.
   */
  public static PersonalInformationSettingsViewModel_Factory create(
      Provider<ApplicationComponent> applicationComponentProvider,
      Provider<Function1<? super BaseViewModel.ExceptionData, Unit>> activityErrorHandlerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider) {
    return new PersonalInformationSettingsViewModel_Factory(applicationComponentProvider, activityErrorHandlerProvider, savedStateHandleProvider, sessionVariablesProvider, profileRepositoryProvider, activeRepositoryProvider, preferencesProvider, settingsAnalyticsProvider, uploadProfilePictureUseCaseProvider);
  }

  /**
   * Covers only the constructor phase. A caller that uses this directly must still set the six
   * fields, for example through
   * PersonalInformationSettingsViewModel_MembersInjector.injectMembers, before the view model has
   * all its dependencies.
   */
  public static PersonalInformationSettingsViewModel newInstance(
      ApplicationComponent applicationComponent,
      Function1<? super BaseViewModel.ExceptionData, Unit> activityErrorHandler,
      SavedStateHandle savedStateHandle) {
    return new PersonalInformationSettingsViewModel(applicationComponent, activityErrorHandler, savedStateHandle);
  }
}
