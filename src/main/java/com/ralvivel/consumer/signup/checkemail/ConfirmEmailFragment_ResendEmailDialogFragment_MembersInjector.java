/*
 * Sets the activeRepository field of a ConfirmEmailFragment.ResendEmailDialogFragment, using the
 * same one-provider layout as the edit-email dialog's injector. The static injectActiveRepository
 * can be called directly with any repository, bypassing the provider.
 */
package com.ralvivel.consumer.signup.checkemail;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmEmailFragment_ResendEmailDialogFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment.ResendEmailDialogFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private ConfirmEmailFragment_ResendEmailDialogFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(ConfirmEmailFragment.ResendEmailDialogFragment instance) {
    // A null instance fails with a NullPointerException inside the setter, after the provider has
    // already been called.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<ConfirmEmailFragment.ResendEmailDialogFragment> create(Provider<ActiveRepository> activeRepositoryProvider) {
    return new ConfirmEmailFragment_ResendEmailDialogFragment_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(ConfirmEmailFragment.ResendEmailDialogFragment instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
