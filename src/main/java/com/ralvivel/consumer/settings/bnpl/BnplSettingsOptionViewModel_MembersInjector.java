/*
 * Fills the four dependency fields of an already constructed BnplSettingsOptionViewModel.
 * injectMembers pulls one value from each stored provider and hands it to the matching static
 * inject method, which assigns the field directly. The factory calls those same static methods
 * itself after construction, so both paths set the same fields in the same order.
 */
package com.ralvivel.consumer.settings.bnpl;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BnplSettingsOptionViewModel_MembersInjector implements MembersInjector<BnplSettingsOptionViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private BnplSettingsOptionViewModel_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
  }

  // Each call asks every provider again, so injecting the same instance twice may replace its
  // fields with different objects if a provider returns new ones.
  @Override
  public void injectMembers(BnplSettingsOptionViewModel instance) {
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectBnplRepository(instance, bnplRepositoryProvider.get());
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
  }

  // Returns the injector behind the MembersInjector interface. The constructor is private, so this
  // is the only way for other classes to build one.
  public static MembersInjector<BnplSettingsOptionViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider) {
    return new BnplSettingsOptionViewModel_MembersInjector(profileRepositoryProvider, activeRepositoryProvider, bnplRepositoryProvider, bnplAnalyticsProvider);
  }

  // Writes the field directly with no null check, so whatever is passed, including null, is
  // stored. The view model's field must be visible to this package for the assignment to compile,
  // and the three methods below follow the same pattern.
  public static void injectProfileRepository(BnplSettingsOptionViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(BnplSettingsOptionViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectBnplRepository(BnplSettingsOptionViewModel instance,
      BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }

  public static void injectBnplAnalytics(BnplSettingsOptionViewModel instance,
      BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }
}
