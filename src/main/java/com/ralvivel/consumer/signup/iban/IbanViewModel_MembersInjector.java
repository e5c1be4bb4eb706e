/*
 * Wires six dependencies into an IbanViewModel: session and registration variables, the active
 * repository, preferences, signup analytics and a SignupDataGenerator. create takes the six
 * providers in that order and stores them. injectMembers fetches a value from each in the same
 * order and assigns it through the matching static setter. Nothing here touches the view model
 * before injectMembers runs.
 */
package com.ralvivel.consumer.signup.iban;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.signup.api.SignupDataGenerator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IbanViewModel_MembersInjector implements MembersInjector<IbanViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  /**
   * The only provider among the signup injectors shown that yields a SignupDataGenerator. It is
   * read last.
   */
  private final Provider<SignupDataGenerator> signupDataGeneratorProvider;

  /**
   * Private constructor. The providers are held unchanged, so a null one is noticed only when
   * injectMembers calls get.
   */
  private IbanViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.signupDataGeneratorProvider = signupDataGeneratorProvider;
  }

  /**
   * Argument order mirrors the constructor's. Every type is distinct, so a misordered call does
   * not compile.
   */
  public static MembersInjector<IbanViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider) {
    return new IbanViewModel_MembersInjector(sessionVariablesProvider, registrationVariablesProvider, activeRepositoryProvider, preferencesProvider, analyticsProvider, signupDataGeneratorProvider);
  }

  @Override
  public void injectMembers(IbanViewModel instance) {
    // Six get calls are made per injection. If the fourth, preferences, fails, session variables,
    // registration variables and the active repository are set, but preferences, analytics and the
    // data generator are not.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectSignupDataGenerator(instance, signupDataGeneratorProvider.get());
  }

  public static void injectSessionVariables(IbanViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRegistrationVariables(IbanViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectActiveRepository(IbanViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPreferences(IbanViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(IbanViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Sets the generator field alone, leaving the other five as they are. A later injectMembers call
   * overwrites it again from the provider.
   */
  public static void injectSignupDataGenerator(IbanViewModel instance, SignupDataGenerator signupDataGenerator) {
    instance.signupDataGenerator = signupDataGenerator;
  }
}
