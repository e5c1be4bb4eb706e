/*
 * Sets the repository field of a YourWalletViewModel that already exists. injectMembers reads the
 * provider once per call and passes the value to the static injectRepository, which the factory
 * also calls right after construction.
 */
package com.ralvivel.consumer.settings.benefits;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class YourWalletViewModel_MembersInjector implements MembersInjector<YourWalletViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private YourWalletViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(YourWalletViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<YourWalletViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new YourWalletViewModel_MembersInjector(repositoryProvider);
  }

  /**
   * Writes the field directly with no checks; a repeated call replaces the earlier repository.
   */
  public static void injectRepository(YourWalletViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }
}
