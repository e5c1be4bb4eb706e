/*
 * Sets the four dependency fields of a NewIbanViewModel that already exists, for Dagger's
 * MembersInjector contract. The injector holds one Provider per field, received from create. Each
 * injectMembers call asks every provider once and hands each value to its static setter, in this
 * order: active repository, signup data generator, preferences, analytics. The static setters also
 * work on their own, for a caller that already holds the values.
 */
package com.ralvivel.consumer.signup.iban.new_iban;

import com.ralvivel.consumer.signup.SignupAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;
import com.ralvivel.shared.signup.api.SignupDataGenerator;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewIbanViewModel_MembersInjector implements MembersInjector<NewIbanViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SignupDataGenerator> signupDataGeneratorProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<SignupAnalytics> analyticsProvider;

  /**
   * Private, so create is the only way in. The providers are kept as given, with no null check, so
   * a null provider fails only when injectMembers calls get on it.
   */
  private NewIbanViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.signupDataGeneratorProvider = signupDataGeneratorProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NewIbanViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SignupDataGenerator> signupDataGeneratorProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<SignupAnalytics> analyticsProvider) {
    return new NewIbanViewModel_MembersInjector(activeRepositoryProvider, signupDataGeneratorProvider, preferencesProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(NewIbanViewModel instance) {
    // If a provider throws, the run stops at that point: the fields before it are already set, and
    // the fields after it keep their old values.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSignupDataGenerator(instance, signupDataGeneratorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectActiveRepository(NewIbanViewModel instance, ActiveRepository activeRepository) {
    // Writes the field directly, so the field must stay visible from this package; any existing
    // value is replaced without a check.
    instance.activeRepository = activeRepository;
  }

  public static void injectSignupDataGenerator(NewIbanViewModel instance, SignupDataGenerator signupDataGenerator) {
    instance.signupDataGenerator = signupDataGenerator;
  }

  public static void injectPreferences(NewIbanViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalytics(NewIbanViewModel instance, SignupAnalytics analytics) {
    instance.analytics = analytics;
  }
}
