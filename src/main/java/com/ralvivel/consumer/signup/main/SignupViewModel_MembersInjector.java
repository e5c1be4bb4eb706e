/*
 * Fills eight dependency fields of an already constructed SignupViewModel: its repositories,
 * preferences, session and registration state, analytics and a use case. A caller gets an injector
 * from create, passing one Provider per dependency. injectMembers then asks each Provider for its
 * value and passes it to the matching static inject method, which assigns it directly to a field
 * of the view model. Because those assignments reach the fields from this package, the fields
 * cannot be private. The static inject methods also work on their own, to set a single field
 * without going through a Provider.
 */
package com.ralvivel.consumer.signup.main;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.domain.usecase.ShouldShowSatistagInRegistrationUseCase;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SignupViewModel_MembersInjector implements MembersInjector<SignupViewModel> {
  /**
   * Each field keeps a Provider, not a value: the constructor never calls get, so values are
   * requested only when injectMembers runs, once per Provider on every call.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ShouldShowSatistagInRegistrationUseCase> shouldShowSatistagInRegistrationUseCaseProvider;

  /**
   * Private so that instances come only from create; the Providers are stored as given, without
   * null checks.
   */
  private SignupViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ShouldShowSatistagInRegistrationUseCase> shouldShowSatistagInRegistrationUseCaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.shouldShowSatistagInRegistrationUseCaseProvider = shouldShowSatistagInRegistrationUseCaseProvider;
  }

  /**
   * A null Provider is accepted here and surfaces only later, as a NullPointerException when
   * injectMembers calls its get.
   */
  public static MembersInjector<SignupViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ShouldShowSatistagInRegistrationUseCase> shouldShowSatistagInRegistrationUseCaseProvider) {
    return new SignupViewModel_MembersInjector(activeRepositoryProvider, profileRepositoryProvider, preferencesProvider, sessionVariablesProvider, registrationVariablesProvider, analyticsProvider, configRepositoryProvider, shouldShowSatistagInRegistrationUseCaseProvider);
  }

  @Override
  public void injectMembers(SignupViewModel instance) {
    // Fields are assigned one at a time in this order; if a get throws, the fields before it keep
    // their new values and the later ones are left as they were.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectShouldShowSatistagInRegistrationUseCase(instance, shouldShowSatistagInRegistrationUseCaseProvider.get());
  }

  /**
   * Each static inject method is a plain field write with no check, so a null argument stores null
   * and any earlier value in the field is replaced.
   */
  public static void injectActiveRepository(SignupViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectProfileRepository(SignupViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectPreferences(SignupViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionVariables(SignupViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(SignupViewModel instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectAnalytics(SignupViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfigRepository(SignupViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  /**
   * This is the last field injectMembers writes, so it is set only if all seven earlier Providers
   * returned without throwing.
   */
  public static void injectShouldShowSatistagInRegistrationUseCase(
      SignupViewModel instance,
      ShouldShowSatistagInRegistrationUseCase shouldShowSatistagInRegistrationUseCase) {
    instance.shouldShowSatistagInRegistrationUseCase = shouldShowSatistagInRegistrationUseCase;
  }
}
