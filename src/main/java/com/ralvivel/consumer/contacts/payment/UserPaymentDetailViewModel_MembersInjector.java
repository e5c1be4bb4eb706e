/*
 * Sets the single activeRepository field of an existing UserPaymentDetailViewModel. injectMembers
 * makes one get() call on the stored provider and passes the result to injectActiveRepository.
 */
package com.ralvivel.consumer.contacts.payment;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class UserPaymentDetailViewModel_MembersInjector implements MembersInjector<UserPaymentDetailViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private UserPaymentDetailViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(UserPaymentDetailViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<UserPaymentDetailViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new UserPaymentDetailViewModel_MembersInjector(activeRepositoryProvider);
  }

  /**
   * Writes the field directly, so it must stay visible within this package. A null value is stored
   * unchanged, and a repeated call overwrites the earlier value.
   */
  public static void injectActiveRepository(UserPaymentDetailViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
