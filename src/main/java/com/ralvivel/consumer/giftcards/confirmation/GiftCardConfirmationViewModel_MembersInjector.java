/*
 * Gives a GiftCardConfirmationViewModel its ActiveRepository by reading the single provider once
 * each time injectMembers runs and writing the result into the view model's repository field.
 */
package com.ralvivel.consumer.giftcards.confirmation;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class GiftCardConfirmationViewModel_MembersInjector implements MembersInjector<GiftCardConfirmationViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private GiftCardConfirmationViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<GiftCardConfirmationViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new GiftCardConfirmationViewModel_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(GiftCardConfirmationViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  /**
   * Static and public, so the repository can be assigned without a provider; each call overwrites
   * any earlier value on the instance.
   */
  public static void injectRepository(GiftCardConfirmationViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }
}
