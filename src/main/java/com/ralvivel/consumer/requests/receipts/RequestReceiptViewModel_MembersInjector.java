/*
 * Sets the single repository field of a RequestReceiptViewModel: create wraps one provider, and
 * each injectMembers call asks it for a value and assigns it through injectRepository.
 */
package com.ralvivel.consumer.requests.receipts;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RequestReceiptViewModel_MembersInjector implements MembersInjector<RequestReceiptViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private RequestReceiptViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(RequestReceiptViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<RequestReceiptViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new RequestReceiptViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Direct assignment with no null check; a null instance throws NullPointerException.
   */
  public static void injectRepository(RequestReceiptViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
