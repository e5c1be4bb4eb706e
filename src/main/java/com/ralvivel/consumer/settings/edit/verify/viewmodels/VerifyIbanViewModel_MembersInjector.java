/*
 * Assigns profile data and the repository to an existing VerifyIbanViewModel. It can do this
 * through injectMembers, which pulls one value from each stored provider, or through the static
 * setters that the view model factory calls after construction.
 */
package com.ralvivel.consumer.settings.edit.verify.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileData;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VerifyIbanViewModel_MembersInjector implements MembersInjector<VerifyIbanViewModel> {
  private final Provider<ProfileData> profileDataProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private VerifyIbanViewModel_MembersInjector(Provider<ProfileData> profileDataProvider,
      Provider<ActiveRepository> repositoryProvider) {
    this.profileDataProvider = profileDataProvider;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Each call asks both providers again and overwrites both fields, profile data first.
   */
  @Override
  public void injectMembers(VerifyIbanViewModel instance) {
    injectProfileData(instance, profileDataProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<VerifyIbanViewModel> create(
      Provider<ProfileData> profileDataProvider, Provider<ActiveRepository> repositoryProvider) {
    return new VerifyIbanViewModel_MembersInjector(profileDataProvider, repositoryProvider);
  }

  /**
   * Direct field writes, so VerifyIbanViewModel's fields cannot be private; a null argument is
   * stored as is.
   */
  public static void injectProfileData(VerifyIbanViewModel instance, ProfileData profileData) {
    instance.profileData = profileData;
  }

  public static void injectRepository(VerifyIbanViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
