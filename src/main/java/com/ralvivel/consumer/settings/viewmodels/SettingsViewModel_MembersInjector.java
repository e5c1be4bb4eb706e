/*
 * Fills the eighteen dependency fields of a SettingsViewModel that already exists, through
 * Dagger's MembersInjector contract. The static create method passes one Provider per dependency
 * to the private constructor. Later, injectMembers asks each provider for a value and hands it to
 * the matching public static inject method, which writes it straight into the view model's field.
 * Those static setters can also be called on their own, to set one field without building the
 * whole injector. Because each setter assigns a field of SettingsViewModel directly, those fields
 * must stay non-private and non-final for this class to compile.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.consumer.contentcard.ContentCardsLifecycleObserver;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.linking.routing.Junction;
import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.consumer.settings.domain.UploadProfilePictureUseCase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.customer.setting.Settings;
import com.ralvivel.customer.usecase.LogoutUseCase;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.notificatiions.api.BotpressNotificationsObserver;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusEnabledUseCase;
import com.ralvivel.shared.satispayplus.api.IsRalvivelPlusUserUseCase;
import com.ralvivel.shared.satispayplus.api.RalvivelPlusRepository;
import com.ralvivel.shared.settings.api.SettingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Silences unchecked and raw-type warnings plus the two Kotlin-internal inspections for this
 * class; it changes nothing at runtime.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SettingsViewModel_MembersInjector implements MembersInjector<SettingsViewModel> {
  // Each of the eighteen provider fields below is stored once and never reassigned. Nothing is
  // resolved until injectMembers calls get, so a provider that fails does so at injection time,
  // not when the injector is created.
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider;

  private final Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider;

  private final Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider;

  private final Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PersonalIbanRepository> personalIbanRepositoryProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  // Feeds the field named preferences, whose type is PreferencesDataSource; the provider is named
  // after the field, not the type.
  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<Junction> junctionProvider;

  // Supplies a SettingsAnalytics value to the field named analytics.
  private final Provider<SettingsAnalytics> analyticsProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider;

  // Supplies an OldAuthRepository to the field called authRepository, so renaming either side
  // means updating injectAuthRepository below as well.
  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider;

  private final Provider<Settings> settingsProvider;

  // Private, so create is the only way to build an injector. The parameter order here must match
  // the argument order in create; since each parameter is a different Provider type, a swapped
  // pair is rejected by the compiler.
  private SettingsViewModel_MembersInjector(Provider<SessionVariables> sessionVariablesProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<Junction> junctionProvider, Provider<SettingsAnalytics> analyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider,
      Provider<Settings> settingsProvider) {
    // Stores the providers as given, with no null check; a null provider only shows up as a
    // NullPointerException when injectMembers calls get on it.
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.botpressNotificationsObserverProvider = botpressNotificationsObserverProvider;
    this.ralvivelPlusRepositoryProvider = ralvivelPlusRepositoryProvider;
    this.isRalvivelPlusUserUseCaseProvider = isRalvivelPlusUserUseCaseProvider;
    this.isRalvivelPlusEnabledUseCaseProvider = isRalvivelPlusEnabledUseCaseProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.personalIbanRepositoryProvider = personalIbanRepositoryProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.junctionProvider = junctionProvider;
    this.analyticsProvider = analyticsProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.contentCardsLifecycleObserverProvider = contentCardsLifecycleObserverProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.uploadProfilePictureUseCaseProvider = uploadProfilePictureUseCaseProvider;
    this.settingsProvider = settingsProvider;
  }

  // Resolves every provider and writes each result into the instance, in the fixed order below.
  // get is called again on every injection, so whether two view models share a dependency depends
  // on how that provider is bound, not on this class.
  @Override
  public void injectMembers(SettingsViewModel instance) {
    // If any provider in this sequence throws, the fields set before it keep their values and
    // those after it stay unset, leaving the instance partly injected.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectBotpressNotificationsObserver(instance, botpressNotificationsObserverProvider.get());
    injectRalvivelPlusRepository(instance, ralvivelPlusRepositoryProvider.get());
    injectIsRalvivelPlusUserUseCase(instance, isRalvivelPlusUserUseCaseProvider.get());
    injectIsRalvivelPlusEnabledUseCase(instance, isRalvivelPlusEnabledUseCaseProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPersonalIbanRepository(instance, personalIbanRepositoryProvider.get());
    injectLogoutUseCase(instance, logoutUseCaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectJunction(instance, junctionProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSettingsRepository(instance, settingsRepositoryProvider.get());
    injectContentCardsLifecycleObserver(instance, contentCardsLifecycleObserverProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectUploadProfilePictureUseCase(instance, uploadProfilePictureUseCaseProvider.get());
    // Settings is injected last. No setter reads another field, so the order only decides which
    // fields are already filled when a provider fails midway.
    injectSettings(instance, settingsProvider.get());
  }

  // Public entry point that forwards all eighteen providers, unchanged and in the same order, to
  // the private constructor.
  public static MembersInjector<SettingsViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BotpressNotificationsObserver> botpressNotificationsObserverProvider,
      Provider<RalvivelPlusRepository> ralvivelPlusRepositoryProvider,
      Provider<IsRalvivelPlusUserUseCase> isRalvivelPlusUserUseCaseProvider,
      Provider<IsRalvivelPlusEnabledUseCase> isRalvivelPlusEnabledUseCaseProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<PreferencesDataSource> preferencesProvider,
      Provider<Junction> junctionProvider, Provider<SettingsAnalytics> analyticsProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<ContentCardsLifecycleObserver> contentCardsLifecycleObserverProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<UploadProfilePictureUseCase> uploadProfilePictureUseCaseProvider,
      Provider<Settings> settingsProvider) {
    // Returns a new injector on every call; the injector keeps no per-view-model state beyond its
    // providers, so one injector can serve many instances.
    return new SettingsViewModel_MembersInjector(sessionVariablesProvider, botpressNotificationsObserverProvider, ralvivelPlusRepositoryProvider, isRalvivelPlusUserUseCaseProvider, isRalvivelPlusEnabledUseCaseProvider, configRepositoryProvider, activeRepositoryProvider, profileRepositoryProvider, personalIbanRepositoryProvider, logoutUseCaseProvider, preferencesProvider, junctionProvider, analyticsProvider, settingsRepositoryProvider, contentCardsLifecycleObserverProvider, authRepositoryProvider, uploadProfilePictureUseCaseProvider, settingsProvider);
  }

  // Each static setter writes one field with no check: passing null stores null, and a later call
  // overwrites the earlier value.
  public static void injectSessionVariables(SettingsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectBotpressNotificationsObserver(SettingsViewModel instance,
      BotpressNotificationsObserver botpressNotificationsObserver) {
    instance.botpressNotificationsObserver = botpressNotificationsObserver;
  }

  public static void injectRalvivelPlusRepository(SettingsViewModel instance,
      RalvivelPlusRepository ralvivelPlusRepository) {
    instance.ralvivelPlusRepository = ralvivelPlusRepository;
  }

  public static void injectIsRalvivelPlusUserUseCase(SettingsViewModel instance,
      IsRalvivelPlusUserUseCase isRalvivelPlusUserUseCase) {
    instance.isRalvivelPlusUserUseCase = isRalvivelPlusUserUseCase;
  }

  public static void injectIsRalvivelPlusEnabledUseCase(SettingsViewModel instance,
      IsRalvivelPlusEnabledUseCase isRalvivelPlusEnabledUseCase) {
    instance.isRalvivelPlusEnabledUseCase = isRalvivelPlusEnabledUseCase;
  }

  public static void injectConfigRepository(SettingsViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectActiveRepository(SettingsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectProfileRepository(SettingsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectPersonalIbanRepository(SettingsViewModel instance,
      PersonalIbanRepository personalIbanRepository) {
    instance.personalIbanRepository = personalIbanRepository;
  }

  public static void injectLogoutUseCase(SettingsViewModel instance,
      LogoutUseCase logoutUseCase) {
    instance.logoutUseCase = logoutUseCase;
  }

  public static void injectPreferences(SettingsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectJunction(SettingsViewModel instance, Junction junction) {
    instance.junction = junction;
  }

  public static void injectAnalytics(SettingsViewModel instance, SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSettingsRepository(SettingsViewModel instance,
      SettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

  public static void injectContentCardsLifecycleObserver(SettingsViewModel instance,
      ContentCardsLifecycleObserver contentCardsLifecycleObserver) {
    instance.contentCardsLifecycleObserver = contentCardsLifecycleObserver;
  }

  public static void injectAuthRepository(SettingsViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectUploadProfilePictureUseCase(SettingsViewModel instance,
      UploadProfilePictureUseCase uploadProfilePictureUseCase) {
    instance.uploadProfilePictureUseCase = uploadProfilePictureUseCase;
  }

  // Sets the Settings field, which is a separate field from the SettingsRepository set by
  // injectSettingsRepository; keep the two apart when adding or renaming fields.
  public static void injectSettings(SettingsViewModel instance, Settings settings) {
    instance.settings = settings;
  }
}
