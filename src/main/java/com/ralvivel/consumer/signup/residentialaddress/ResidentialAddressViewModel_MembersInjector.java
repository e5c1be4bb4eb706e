/*
 * Sets eight dependency fields of a ResidentialAddressViewModel that is already constructed:
 * analytics, preferences, profile repository, session variables, places repository, registration
 * variables, active repository and signup data generator. create hands one Provider per field to
 * the private constructor, which stores them without resolving any. Each injectMembers call then
 * asks every provider once, in that same order, and passes the value to a static setter that
 * writes the field. The setters are public and static, so a caller holding the values can set a
 * field without going through a provider.
 */
package com.ralvivel.consumer.signup.residentialaddress;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.places.PlacesRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.profile.api.ProfileRepository;
import com.ralvivel.shared.signup.api.SignupDataGenerator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ResidentialAddressViewModel_MembersInjector implements MembersInjector<ResidentialAddressViewModel> {
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PlacesRepository> placesRepositoryProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupDataGenerator> signupDataGeneratorProvider;

  /**
   * create forwards its arguments by position, and each provider lands in the field of its own
   * type. The eight types all differ, so passing them out of order would fail to compile.
   */
  private ResidentialAddressViewModel_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.placesRepositoryProvider = placesRepositoryProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.signupDataGeneratorProvider = signupDataGeneratorProvider;
  }

  public static MembersInjector<ResidentialAddressViewModel> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PlacesRepository> placesRepositoryProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider) {
    return new ResidentialAddressViewModel_MembersInjector(analyticsProvider, preferencesProvider, profileRepositoryProvider, sessionVariablesProvider, placesRepositoryProvider, registrationVariablesProvider, activeRepositoryProvider, signupDataGeneratorProvider);
  }

  @Override
  public void injectMembers(ResidentialAddressViewModel instance) {
    // Eight get calls in a row, and the first one to throw ends the call. For example, a failing
    // places repository provider leaves analytics, preferences, profile repository and session
    // variables set, and the last four fields untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    // Calling injectMembers again on the same view model asks every provider anew and overwrites
    // all eight fields.
    injectPlacesRepository(instance, placesRepositoryProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSignupDataGenerator(instance, signupDataGeneratorProvider.get());
  }

  public static void injectAnalytics(ResidentialAddressViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(ResidentialAddressViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectProfileRepository(ResidentialAddressViewModel instance, ProfileRepository profileRepository) {
    // Direct assignment to the field, which must therefore be visible from this package; a null
    // from the caller is stored as is.
    instance.profileRepository = profileRepository;
  }

  public static void injectSessionVariables(ResidentialAddressViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectPlacesRepository(ResidentialAddressViewModel instance, PlacesRepository placesRepository) {
    // Replaces any places repository the instance already holds.
    instance.placesRepository = placesRepository;
  }

  public static void injectRegistrationVariables(ResidentialAddressViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectActiveRepository(ResidentialAddressViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSignupDataGenerator(ResidentialAddressViewModel instance, SignupDataGenerator signupDataGenerator) {
    // Last setter in the sequence, so the signup data generator is set only after all seven
    // providers before it have returned.
    instance.signupDataGenerator = signupDataGenerator;
  }
}
