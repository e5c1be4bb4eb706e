/*
 * Sets the single ActiveRepository field of a PreAuthorizedListViewModel. create stores the
 * provider, and each injectMembers call asks it for a value and passes it to injectRepository.
 * That setter writes the field directly, so the field must stay non-private. The provider is not
 * called until injectMembers runs.
 */
package com.ralvivel.consumer.automaticpayments.list;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreAuthorizedListViewModel_MembersInjector implements MembersInjector<PreAuthorizedListViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private PreAuthorizedListViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<PreAuthorizedListViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new PreAuthorizedListViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(PreAuthorizedListViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static void injectRepository(PreAuthorizedListViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
