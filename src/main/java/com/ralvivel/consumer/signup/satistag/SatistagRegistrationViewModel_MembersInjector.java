/*
 * Fills the six injected fields of a SatistagRegistrationViewModel from Dagger providers. create
 * wraps the providers in an injector, and injectMembers asks each provider for one value and
 * passes it to the matching static setter, which writes the field directly. Because the setters
 * assign fields from another class, those fields cannot be private. Code that already holds a
 * dependency can call a setter on its own. Each injectMembers call asks every provider again, so
 * whether two view models share an instance depends on how each provider is scoped.
 */
package com.ralvivel.consumer.signup.satistag;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.domain.SignupNavigator;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SatistagRegistrationViewModel_MembersInjector implements MembersInjector<SatistagRegistrationViewModel> {
  /**
   * The injector holds providers rather than values, so nothing is resolved until injectMembers
   * runs.
   */
  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<SatistagRepository> satistagRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SignupNavigator> signupNavigatorProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private SatistagRegistrationViewModel_MembersInjector(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupNavigator> signupNavigatorProvider) {
    this.analyticsProvider = analyticsProvider;
    this.satistagRepositoryProvider = satistagRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.signupNavigatorProvider = signupNavigatorProvider;
  }

  /**
   * Stores the six providers without calling get on any of them. Each has a distinct type, so the
   * compiler catches a swapped argument.
   */
  public static MembersInjector<SatistagRegistrationViewModel> create(
      Provider<SignupAnalytics> analyticsProvider,
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupNavigator> signupNavigatorProvider) {
    return new SatistagRegistrationViewModel_MembersInjector(analyticsProvider, satistagRepositoryProvider, activeRepositoryProvider, preferencesProvider, sessionVariablesProvider, signupNavigatorProvider);
  }

  /**
   * Fields are set in a fixed order. A provider that throws stops the sequence, so a failure in
   * preferencesProvider leaves sessionVariables and signupNavigator unassigned.
   */
  @Override
  public void injectMembers(SatistagRegistrationViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectSatistagRepository(instance, satistagRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSignupNavigator(instance, signupNavigatorProvider.get());
  }

  /**
   * There is no null check here, so a null argument is stored as the field's value.
   */
  public static void injectAnalytics(SatistagRegistrationViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSatistagRepository(SatistagRegistrationViewModel instance, SatistagRepository satistagRepository) {
    instance.satistagRepository = satistagRepository;
  }

  public static void injectActiveRepository(SatistagRegistrationViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPreferences(SatistagRegistrationViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionVariables(SatistagRegistrationViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectSignupNavigator(SatistagRegistrationViewModel instance, SignupNavigator signupNavigator) {
    instance.signupNavigator = signupNavigator;
  }
}
