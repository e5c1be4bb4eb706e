/*
 * Gives an existing RedEnvelopViewModel its ActiveRepository. injectMembers asks the stored
 * provider for a value, and the static setter writes that value straight into the view model's
 * field.
 */
package com.ralvivel.consumer.gifts.list;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RedEnvelopViewModel_MembersInjector implements MembersInjector<RedEnvelopViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private RedEnvelopViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(RedEnvelopViewModel instance) {
    // The provider is asked on every call, so repeated injection may store a different repository
    // each time.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<RedEnvelopViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new RedEnvelopViewModel_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(RedEnvelopViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
