/*
 * Fills the repository field of a RecurringBottomSheetViewModel through Dagger's MembersInjector
 * contract. create wraps a Provider of ActiveRepository, and each injectMembers call takes one
 * instance from that provider and hands it to injectRepository, which assigns the field directly.
 */
package com.ralvivel.consumer.mobiletopups.bottomsheet;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RecurringBottomSheetViewModel_MembersInjector implements MembersInjector<RecurringBottomSheetViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private RecurringBottomSheetViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(RecurringBottomSheetViewModel instance) {
    // The provider is asked again on every call, so whether two view models share a repository
    // depends on how that provider is scoped.
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<RecurringBottomSheetViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new RecurringBottomSheetViewModel_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(RecurringBottomSheetViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
