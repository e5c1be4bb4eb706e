/*
 * Fills the seven injected fields of a TaxCodeViewModel from Dagger providers. create stores one
 * provider per field, and injectMembers pulls a value from each provider and routes it through the
 * matching static setter. The setters assign the view model's fields directly, so those fields
 * must be visible to this package. Besides the dependencies shared with the Satistag flow, this
 * view model also receives RegistrationVariables and a SignupDataGenerator. Every injectMembers
 * call asks each provider again, so whether instances are shared comes from how the providers are
 * scoped.
 */
package com.ralvivel.consumer.signup.taxcode;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.consumer.signup.domain.SignupNavigator;
import com.ralvivel.customer.appbase.RegistrationVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.signup.api.SignupDataGenerator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TaxCodeViewModel_MembersInjector implements MembersInjector<TaxCodeViewModel> {
  /**
   * Held as a provider so the repository is resolved only when injectMembers runs.
   */
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<RegistrationVariables> registrationVariablesProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<SignupDataGenerator> signupDataGeneratorProvider;

  private final Provider<SignupNavigator> signupNavigatorProvider;

  /**
   * The constructor is private, so instances come only from create. Only the providers are kept,
   * and none is called here.
   */
  private TaxCodeViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider,
      Provider<SignupNavigator> signupNavigatorProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.preferencesProvider = preferencesProvider;
    this.registrationVariablesProvider = registrationVariablesProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.signupDataGeneratorProvider = signupDataGeneratorProvider;
    this.signupNavigatorProvider = signupNavigatorProvider;
  }

  /**
   * The parameter order matches the constructor. All seven types differ, so an argument in the
   * wrong place fails to compile rather than landing in the wrong field.
   */
  public static MembersInjector<TaxCodeViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupAnalytics> analyticsProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<RegistrationVariables> registrationVariablesProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider,
      Provider<SignupNavigator> signupNavigatorProvider) {
    return new TaxCodeViewModel_MembersInjector(activeRepositoryProvider, analyticsProvider, preferencesProvider, registrationVariablesProvider, sessionVariablesProvider, signupDataGeneratorProvider, signupNavigatorProvider);
  }

  /**
   * Writes the fields in the alphabetical order of their names. A provider that throws leaves the
   * later fields unset: a failure in registrationVariablesProvider leaves sessionVariables,
   * signupDataGenerator and signupNavigator unassigned.
   */
  @Override
  public void injectMembers(TaxCodeViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectRegistrationVariables(instance, registrationVariablesProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectSignupDataGenerator(instance, signupDataGeneratorProvider.get());
    injectSignupNavigator(instance, signupNavigatorProvider.get());
  }

  /**
   * The value is stored without a null check, and this setter can be called alone when a caller
   * already holds the repository.
   */
  public static void injectActiveRepository(TaxCodeViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(TaxCodeViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPreferences(TaxCodeViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * This field exists on the tax code view model but not on the Satistag one; it is written the
   * same way as the others.
   */
  public static void injectRegistrationVariables(TaxCodeViewModel instance, RegistrationVariables registrationVariables) {
    instance.registrationVariables = registrationVariables;
  }

  public static void injectSessionVariables(TaxCodeViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Like every setter here, this one overwrites any earlier value, so calling it after
   * injectMembers replaces the provider's instance.
   */
  public static void injectSignupDataGenerator(TaxCodeViewModel instance, SignupDataGenerator signupDataGenerator) {
    instance.signupDataGenerator = signupDataGenerator;
  }

  public static void injectSignupNavigator(TaxCodeViewModel instance, SignupNavigator signupNavigator) {
    instance.signupNavigator = signupNavigator;
  }
}
