/*
 * Sets the activeRepository field of a DonationsViewModel from a stored provider. It does this
 * either through injectMembers on an injector made by create, or directly through the static
 * injectActiveRepository.
 */
package com.ralvivel.consumer.donations.home;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Injects the members of {@link DonationsViewModel}.
 */
public final class DonationsViewModel_MembersInjector implements MembersInjector<DonationsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private DonationsViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(DonationsViewModel instance) {
    // The provider is asked again on every call, so injecting the same view model twice overwrites
    // the field with whatever the provider returns at that moment.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<DonationsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new DonationsViewModel_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(DonationsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
