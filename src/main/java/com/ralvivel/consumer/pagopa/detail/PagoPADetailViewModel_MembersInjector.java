/*
 * Sets the repository field of a PagoPADetailViewModel: injectMembers fetches a value from the
 * provider on every call and passes it to the static injectRepository, which can also be called
 * directly with a repository already in hand.
 */
package com.ralvivel.consumer.pagopa.detail;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PagoPADetailViewModel_MembersInjector implements MembersInjector<PagoPADetailViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private PagoPADetailViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PagoPADetailViewModel instance) {
    // Whether instances share one repository depends on what the provider returns on each get.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<PagoPADetailViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new PagoPADetailViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Injects the repository field.
   */
  public static void injectRepository(PagoPADetailViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
