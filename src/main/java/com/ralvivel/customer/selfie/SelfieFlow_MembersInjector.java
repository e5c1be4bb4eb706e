/*
 * Sets the activeRepository field of a SelfieFlow from a Dagger provider. create stores the
 * provider, and injectMembers pulls one value and passes it to the static setter. The setter is
 * public and static, so it can also be called with an existing value and no injector instance.
 */
package com.ralvivel.customer.selfie;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelfieFlow_MembersInjector implements MembersInjector<SelfieFlow> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private SelfieFlow_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(SelfieFlow instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<SelfieFlow> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new SelfieFlow_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(SelfieFlow instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
