/*
 * Sets the ActiveRepository field of an existing AddPromoViewModel, either through an injector
 * built by create, which asks its provider on each injectMembers call, or through the static
 * injectActiveRepository that AddPromoViewModel_Factory calls right after construction.
 */
package com.ralvivel.consumer.settings.promo.add;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AddPromoViewModel_MembersInjector implements MembersInjector<AddPromoViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private AddPromoViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(AddPromoViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<AddPromoViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new AddPromoViewModel_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(AddPromoViewModel instance,
      ActiveRepository activeRepository) {
    // A plain field write with no null check, so the field must be visible from this package.
    instance.activeRepository = activeRepository;
  }
}
