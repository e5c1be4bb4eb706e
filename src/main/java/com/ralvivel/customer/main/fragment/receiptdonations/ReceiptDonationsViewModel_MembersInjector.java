/*
 * Fills the activeRepository field of a ReceiptDonationsViewModel after the object exists.
 * injectMembers takes one ActiveRepository from the provider per call and passes it to
 * injectActiveRepository.
 */
package com.ralvivel.customer.main.fragment.receiptdonations;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReceiptDonationsViewModel_MembersInjector implements MembersInjector<ReceiptDonationsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private ReceiptDonationsViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(ReceiptDonationsViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<ReceiptDonationsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new ReceiptDonationsViewModel_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(ReceiptDonationsViewModel instance,
      ActiveRepository activeRepository) {
    // Plain field assignment from the same package, so the view model's field must not be private;
    // calling again replaces the earlier value.
    instance.activeRepository = activeRepository;
  }
}
