/*
 * Sets profileRepository on an existing UploadDocumentViewModel from one stored provider. It does
 * this either through injectMembers or through the static injectProfileRepository, which
 * UploadDocumentViewModel_Factory calls directly.
 */
package com.ralvivel.consumer.periodicreview.presentation.uploaddocument;

import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UploadDocumentViewModel_MembersInjector implements MembersInjector<UploadDocumentViewModel> {
  private final Provider<ProfileRepository> profileRepositoryProvider;

  private UploadDocumentViewModel_MembersInjector(
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  public static MembersInjector<UploadDocumentViewModel> create(
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new UploadDocumentViewModel_MembersInjector(profileRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadDocumentViewModel instance) {
    // Reads the provider on each call and overwrites any earlier value.
    injectProfileRepository(instance, profileRepositoryProvider.get());
  }

  /**
   * A direct field write with no null check, so the field must stay reachable from this package.
   */
  public static void injectProfileRepository(UploadDocumentViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }
}
