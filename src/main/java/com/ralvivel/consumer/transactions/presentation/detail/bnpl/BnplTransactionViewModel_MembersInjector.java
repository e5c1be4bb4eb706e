/*
 * Sets the single ActiveRepository field of a BnplTransactionViewModel after construction. create
 * stores the provider, and each injectMembers call reads one value from it and assigns it. The
 * static injectActiveRepository helper does the same assignment with a value the caller supplies.
 */
package com.ralvivel.consumer.transactions.presentation.detail.bnpl;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplTransactionViewModel_MembersInjector implements MembersInjector<BnplTransactionViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private BnplTransactionViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(BnplTransactionViewModel instance) {
    // The provider is queried on every call, so injecting the same view model twice reassigns the
    // field.
    instance.activeRepository = activeRepositoryProvider.get();
  }

  public static MembersInjector<BnplTransactionViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new BnplTransactionViewModel_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(BnplTransactionViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
