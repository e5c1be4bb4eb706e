/*
 * Assigns personalIbanRepository and analytics on an already built PersonalIbanDetailViewModel. It
 * uses either the two stored providers in injectMembers or the static setters, which
 * PersonalIbanDetailViewModel_Factory also calls.
 */
package com.ralvivel.consumer.settings.personal_iban;

import com.ralvivel.consumer.settings.SettingsAnalytics;
import com.ralvivel.shared.personal_iban.api.PersonalIbanRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class PersonalIbanDetailViewModel_MembersInjector implements MembersInjector<PersonalIbanDetailViewModel> {
  private final Provider<PersonalIbanRepository> personalIbanRepositoryProvider;

  private final Provider<SettingsAnalytics> analyticsProvider;

  private PersonalIbanDetailViewModel_MembersInjector(
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    this.personalIbanRepositoryProvider = personalIbanRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(PersonalIbanDetailViewModel instance) {
    // Both providers are queried on each call, so injecting the same instance again overwrites
    // both fields with fresh provider values.
    injectPersonalIbanRepository(instance, personalIbanRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<PersonalIbanDetailViewModel> create(
      Provider<PersonalIbanRepository> personalIbanRepositoryProvider,
      Provider<SettingsAnalytics> analyticsProvider) {
    return new PersonalIbanDetailViewModel_MembersInjector(personalIbanRepositoryProvider, analyticsProvider);
  }

  // A direct field write with no null check, which requires the field to be reachable from this
  // package.
  public static void injectPersonalIbanRepository(PersonalIbanDetailViewModel instance,
      PersonalIbanRepository personalIbanRepository) {
    instance.personalIbanRepository = personalIbanRepository;
  }

  // Stores the SettingsAnalytics in the field named analytics, the same field the factory sets
  // after construction.
  public static void injectAnalytics(PersonalIbanDetailViewModel instance,
      SettingsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
