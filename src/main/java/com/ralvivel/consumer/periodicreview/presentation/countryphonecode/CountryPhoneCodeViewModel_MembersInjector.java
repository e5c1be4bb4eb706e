/*
 * Sets the ProfileRepository field of an existing CountryPhoneCodeViewModel. injectMembers fetches
 * one repository from the stored provider per call and passes it to the static injectRepository.
 * The factory also calls injectRepository right after building the view model.
 */
package com.ralvivel.consumer.periodicreview.presentation.countryphonecode;

import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CountryPhoneCodeViewModel_MembersInjector implements MembersInjector<CountryPhoneCodeViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  private CountryPhoneCodeViewModel_MembersInjector(
      Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(CountryPhoneCodeViewModel instance) {
    // A second call on the same instance overwrites the field with whatever the provider returns
    // at that moment.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<CountryPhoneCodeViewModel> create(
      Provider<ProfileRepository> repositoryProvider) {
    return new CountryPhoneCodeViewModel_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(CountryPhoneCodeViewModel instance,
      ProfileRepository repository) {
    instance.repository = repository;
  }
}
