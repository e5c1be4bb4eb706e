/*
 * Sets the six field dependencies of a PersonalInformationSettingsViewModel that has already been
 * constructed. injectMembers reads each held Provider once and passes the result to the matching
 * static setter. PersonalInformationSettingsViewModel_Factory.get() also calls those setters
 * directly, which is why they are public and static. Each setter is a plain field write, so the
 * view model's fields must be reachable from this package, and calling a setter again replaces the
 * earlier value.
 */
package com.ralvivel.consumer.settings.personal_information_settings;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PersonalInformationSettingsViewModel_MembersInjector implements MembersInjector<PersonalInformationSettingsViewModel> {
  /**
   * One provider per injected field. None is read before injectMembers runs.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SettingsAnalytics> settingsAnalyticsProvider;

  private final Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider;

  /**
   * Only create() calls this. It stores the providers and resolves nothing.
   */
  private PersonalInformationSettingsViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsAnalyticsProvider = settingsAnalyticsProvider;
    this.uploadProfilePictureUseCaseProvider = uploadProfilePictureUseCaseProvider;
  }

  /**
   * The return type is the MembersInjector interface, so callers see only injectMembers and not
   * the held providers.
   */
  public static MembersInjector<PersonalInformationSettingsViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SettingsAnalytics> settingsAnalyticsProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider) {
    return new PersonalInformationSettingsViewModel_MembersInjector(sessionVariablesProvider, profileRepositoryProvider, activeRepositoryProvider, preferencesProvider, settingsAnalyticsProvider, uploadProfilePictureUseCaseProvider);
  }

  @Override
  public void injectMembers(PersonalInformationSettingsViewModel instance) {
    // Same order as the factory's get(): sessionVariables, profileRepository, activeRepository,
    // preferences, settingsAnalytics, then uploadProfilePictureUseCase. Each provider is read once
    // per call, so injecting two instances asks every provider twice.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSettingsAnalytics(instance, settingsAnalyticsProvider.get());
    injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCaseProvider.get());
  }

  /**
   * Static so the factory can set this field without holding an injector instance. The other five
   * setters follow the same pattern.
   */
  public static void injectSessionVariables(PersonalInformationSettingsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectProfileRepository(PersonalInformationSettingsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(PersonalInformationSettingsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPreferences(PersonalInformationSettingsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectSettingsAnalytics(PersonalInformationSettingsViewModel instance,
      SettingsAnalytics settingsAnalytics) {
    instance.settingsAnalytics = settingsAnalytics;
  }

  /**
   * Last field written in both injection paths. If an earlier provider throws, this field stays
   * unset.
   */
  public static void injectUploadProfilePictureUseCase(PersonalInformationSettingsViewModel instance,
      UploadProfilePictureUseCase uploadProfilePictureUseCase) {
    instance.uploadProfilePictureUseCase = uploadProfilePictureUseCase;
  }
}
