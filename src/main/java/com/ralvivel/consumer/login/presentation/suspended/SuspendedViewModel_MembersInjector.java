/*
 * Sets the ActiveRepository field of a SuspendedViewModel from a Provider kept by create.
 * injectMembers fetches a value, and the static setter assigns it to the field.
 */
package com.ralvivel.consumer.login.presentation.suspended;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SuspendedViewModel_MembersInjector implements MembersInjector<SuspendedViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private SuspendedViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<SuspendedViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new SuspendedViewModel_MembersInjector(activeRepositoryProvider);
  }

  @Override
  public void injectMembers(SuspendedViewModel instance) {
    // Asks the provider on every call, so injecting the same view model twice fetches a second
    // value and overwrites the first.
    injectActiveRepository(instance, this.activeRepositoryProvider.get());
  }

  public static void injectActiveRepository(SuspendedViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
