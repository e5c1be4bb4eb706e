/*
 * Assigns profileRepository and activeRepository on an existing PersonalDetailsViewModel. This
 * happens either through injectMembers, which reads both stored providers, or through the static
 * setters that PersonalDetailsViewModel_Factory calls directly.
 */
package com.ralvivel.consumer.periodicreview.presentation.personaldetails;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PersonalDetailsViewModel_MembersInjector implements MembersInjector<PersonalDetailsViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private PersonalDetailsViewModel_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<PersonalDetailsViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new PersonalDetailsViewModel_MembersInjector(profileRepositoryProvider, activeRepositoryProvider);
  }

  @Override
  public void injectMembers(PersonalDetailsViewModel instance) {
    // Each call reads both providers again and overwrites the two fields, setting the profile
    // repository before the active repository.
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so the field must stay visible to this package.
   */
  public static void injectProfileRepository(PersonalDetailsViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(PersonalDetailsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
