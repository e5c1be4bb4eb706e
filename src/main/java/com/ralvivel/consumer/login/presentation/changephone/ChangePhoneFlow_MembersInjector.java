/*
 * Sets the dhRepository field of an already built ChangePhoneFlow for Dagger field injection.
 * injectMembers resolves the provider on each call and hands the value to the static
 * injectDhRepository. That method can also be called directly with a repository already in hand.
 * Since the constructor is private, injectors come only from create.
 */
package com.ralvivel.consumer.login.presentation.changephone;

import com.ralvivel.customer.appdata.auth.DhRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ChangePhoneFlow_MembersInjector implements MembersInjector<ChangePhoneFlow> {
  private final Provider<DhRepository> dhRepositoryProvider;

  private ChangePhoneFlow_MembersInjector(Provider<DhRepository> dhRepositoryProvider) {
    this.dhRepositoryProvider = dhRepositoryProvider;
  }

  public static MembersInjector<ChangePhoneFlow> create(
      Provider<DhRepository> dhRepositoryProvider) {
    return new ChangePhoneFlow_MembersInjector(dhRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangePhoneFlow instance) {
    injectDhRepository(instance, dhRepositoryProvider.get());
  }

  public static void injectDhRepository(ChangePhoneFlow instance, DhRepository dhRepository) {
    instance.dhRepository = dhRepository;
  }
}
