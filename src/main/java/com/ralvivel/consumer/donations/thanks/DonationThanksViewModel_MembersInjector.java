/*
 * Injects a single ActiveRepository into a DonationThanksViewModel. The provider passed to create
 * is held in a final field and queried once per injectMembers call.
 */
package com.ralvivel.consumer.donations.thanks;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class DonationThanksViewModel_MembersInjector implements MembersInjector<DonationThanksViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private DonationThanksViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(DonationThanksViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<DonationThanksViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new DonationThanksViewModel_MembersInjector(activeRepositoryProvider);
  }

  /**
   * Being static, it needs no injector instance and stores whatever value it is given, null
   * included.
   */
  public static void injectActiveRepository(DonationThanksViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
