/*
 * Sets the investRepository field of an existing DocumentsListViewModel: injectMembers fetches a
 * repository from the held provider and passes it to the static injectInvestRepository, the same
 * setter DocumentsListViewModel_Factory calls after construction.
 */
package com.ralvivel.consumer.settings.documents.documents_list;

import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DocumentsListViewModel_MembersInjector implements MembersInjector<DocumentsListViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private DocumentsListViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
  }

  @Override
  public void injectMembers(DocumentsListViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
  }

  public static MembersInjector<DocumentsListViewModel> create(
      Provider<InvestRepository> investRepositoryProvider) {
    return new DocumentsListViewModel_MembersInjector(investRepositoryProvider);
  }

  /**
   * Plain field write that replaces any earlier repository; a null argument is stored unchanged.
   */
  public static void injectInvestRepository(DocumentsListViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }
}
