/*
 * Fills the repository and profileFlow fields of an existing AddressViewModel. injectMembers
 * resolves both providers and delegates to the public static setters, which
 * AddressViewModel_Factory also uses after it constructs the view model.
 */
package com.ralvivel.consumer.settings.viewmodels;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.profile.ProfileFlow;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddressViewModel_MembersInjector implements MembersInjector<AddressViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<ProfileFlow> profileFlowProvider;

  private AddressViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<ProfileFlow> profileFlowProvider) {
    this.repositoryProvider = repositoryProvider;
    this.profileFlowProvider = profileFlowProvider;
  }

  public static MembersInjector<AddressViewModel> create(
      Provider<ActiveRepository> repositoryProvider, Provider<ProfileFlow> profileFlowProvider) {
    return new AddressViewModel_MembersInjector(repositoryProvider, profileFlowProvider);
  }

  /**
   * Each call reads both providers again and overwrites the two fields.
   */
  @Override
  public void injectMembers(AddressViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
    injectProfileFlow(instance, profileFlowProvider.get());
  }

  /**
   * Direct assignment with no null check; the field must be accessible from this package.
   */
  public static void injectRepository(AddressViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectProfileFlow(AddressViewModel instance, ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }
}
