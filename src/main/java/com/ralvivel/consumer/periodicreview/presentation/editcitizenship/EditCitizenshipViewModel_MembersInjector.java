/*
 * Sets the ProfileRepository field of an EditCitizenshipViewModel after it has been built.
 * injectMembers pulls one value from the stored provider per call and routes it through the static
 * injectRepository, which the factory also uses directly.
 */
package com.ralvivel.consumer.periodicreview.presentation.editcitizenship;

import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditCitizenshipViewModel_MembersInjector implements MembersInjector<EditCitizenshipViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private EditCitizenshipViewModel_MembersInjector(
      Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(EditCitizenshipViewModel instance) {
    // Repeating this on the same instance replaces the field with the provider's current result.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<EditCitizenshipViewModel> create(
      Provider<ProfileRepository> repositoryProvider) {
    return new EditCitizenshipViewModel_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(EditCitizenshipViewModel instance,
      ProfileRepository repository) {
    instance.repository = repository;
  }
}
