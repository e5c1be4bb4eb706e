/*
 * Dagger members injector for PreAuthorizedProposalDetailViewModel that sets its single repository
 * field from an ActiveRepository provider, fetching one value per injectMembers call. The static
 * injectRepository does the same write with a value supplied by the caller, which is how the
 * automatic-payments component uses it.
 */
package com.ralvivel.consumer.automaticpayments.detail;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreAuthorizedProposalDetailViewModel_MembersInjector implements MembersInjector<PreAuthorizedProposalDetailViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private PreAuthorizedProposalDetailViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PreAuthorizedProposalDetailViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<PreAuthorizedProposalDetailViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new PreAuthorizedProposalDetailViewModel_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(PreAuthorizedProposalDetailViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
