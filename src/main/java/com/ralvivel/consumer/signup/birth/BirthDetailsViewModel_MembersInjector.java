/*
 * Fills the nine dependency fields of a BirthDetailsViewModel that already exists. create stores
 * one Dagger provider for each dependency. injectMembers asks each provider for a value and hands
 * it to the matching static inject method, which assigns the field directly. The static methods
 * also work on their own, so a caller can set one field without touching the rest.
 */
package com.ralvivel.consumer.signup.birth;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.domain.SignupNavigator;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.places.PlacesRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.signup.api.SignupDataGenerator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BirthDetailsViewModel_MembersInjector implements MembersInjector<BirthDetailsViewModel> {
  /**
   * One provider per field to inject. Each is read only inside injectMembers, never during
   * construction.
   */
  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupDataGenerator> signupDataGeneratorProvider;

  private final Provider<SignupNavigator> signupNavigatorProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  /**
   * Private, so instances come only from create. No argument is null-checked, so a null provider
   * shows up only when injectMembers calls get on it.
   */
  private BirthDetailsViewModel_MembersInjector(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider,
      Provider<SignupNavigator> signupNavigatorProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.signupDataGeneratorProvider = signupDataGeneratorProvider;
    this.signupNavigatorProvider = signupNavigatorProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static factory that lets wiring code build the injector from providers without calling the
   * constructor. It stores the providers and resolves nothing yet.
   */
  public static MembersInjector<BirthDetailsViewModel> create(
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider,
      Provider<SignupNavigator> signupNavigatorProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    return new BirthDetailsViewModel_MembersInjector(placesRepositoryProvider, sessionVariablesProvider, registrationVariablesProvider, preferencesProvider, profileRepositoryProvider, activeRepositoryProvider, signupDataGeneratorProvider, signupNavigatorProvider, analyticsProvider);
  }

  /**
   * Calls get on each provider at injection time, not when the injector is made, so each call
   * receives whatever the providers supply at that moment. Fields are set in the order listed
   * here. If one get throws, the fields before it are already set and the later ones keep their
   * old values.
   */
  @Override
  public void injectMembers(BirthDetailsViewModel instance) {
    injectPlacesRepository(instance, placesRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSignupDataGenerator(instance, signupDataGeneratorProvider.get());
    injectSignupNavigator(instance, signupNavigatorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * A plain field assignment, so the field must be visible from this package and not private. A
   * null argument is stored as it is.
   */
  public static void injectPlacesRepository(BirthDetailsViewModel instance, PlacesRepository placesRepository) {
    instance.placesRepository = placesRepository;
  }

  public static void injectSessionVariables(BirthDetailsViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(BirthDetailsViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  /**
   * The value from preferencesProvider goes into the field named preferences, whose type is
   * PreferencesDataSource.
   */
  public static void injectPreferences(BirthDetailsViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(BirthDetailsViewModel instance, ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(BirthDetailsViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSignupDataGenerator(BirthDetailsViewModel instance, SignupDataGenerator signupDataGenerator) {
    instance.signupDataGenerator = signupDataGenerator;
  }

  public static void injectSignupNavigator(BirthDetailsViewModel instance, SignupNavigator signupNavigator) {
    instance.signupNavigator = signupNavigator;
  }

  /**
   * Same pattern for the analytics field, which is the last one injectMembers sets.
   */
  public static void injectAnalytics(BirthDetailsViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
