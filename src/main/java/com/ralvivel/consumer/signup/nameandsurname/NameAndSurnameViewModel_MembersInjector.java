/*
 * Assigns seven dependencies into an existing NameAndSurnameViewModel: session and registration
 * state, the active and profile repositories, analytics, preferences and a signup data generator.
 * create wraps one Provider per dependency. injectMembers reads every Provider in turn and routes
 * each value through a static inject method that writes one field of the view model directly,
 * which requires those fields to be visible within this package. The static methods can also be
 * called on their own, for example to place a chosen value into one field.
 */
package com.ralvivel.consumer.signup.nameandsurname;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.signup.api.SignupDataGenerator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NameAndSurnameViewModel_MembersInjector implements MembersInjector<NameAndSurnameViewModel> {
  /**
   * Only Providers are stored; no value is read until injectMembers runs, and each run reads all
   * seven again.
   */
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SignupDataGenerator> signupDataGeneratorProvider;

  /**
   * Private so that create is the only way in; the seven Providers are kept exactly as passed, in
   * the same order as create's parameters.
   */
  private NameAndSurnameViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.signupDataGeneratorProvider = signupDataGeneratorProvider;
  }

  public static MembersInjector<NameAndSurnameViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider) {
    return new NameAndSurnameViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, profileRepositoryProvider, registrationVariablesProvider, analyticsProvider, preferencesProvider, signupDataGeneratorProvider);
  }

  @Override
  public void injectMembers(NameAndSurnameViewModel instance) {
    // Order matters only on failure: a throwing get leaves the fields before it set and the ones
    // after it untouched, so the view model can end up partly injected.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSignupDataGenerator(instance, signupDataGeneratorProvider.get());
  }

  /**
   * Plain assignment with no check, so null is stored as given and a second call overwrites the
   * first value.
   */
  public static void injectSessionVariables(NameAndSurnameViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(NameAndSurnameViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectProfileRepository(NameAndSurnameViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectRegistrationVariables(NameAndSurnameViewModel instance,
      RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectAnalytics(NameAndSurnameViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(NameAndSurnameViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * Last field set by injectMembers; it is written only if all six earlier Providers returned
   * without throwing.
   */
  public static void injectSignupDataGenerator(NameAndSurnameViewModel instance,
      SignupDataGenerator signupDataGenerator) {
    instance.signupDataGenerator = signupDataGenerator;
  }
}
