/*
 * Sets the activeRepository field of a ConfirmEmailFragment.EditEmailDialogFragment from an
 * ActiveRepository provider. create wraps the provider, and every injectMembers call fetches a
 * value from it and passes that value to the static setter.
 */
package com.ralvivel.consumer.signup.checkemail;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmEmailFragment_EditEmailDialogFragment_MembersInjector implements MembersInjector<ConfirmEmailFragment.EditEmailDialogFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private ConfirmEmailFragment_EditEmailDialogFragment_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(ConfirmEmailFragment.EditEmailDialogFragment instance) {
    // The provider is asked only now, at injection time, so the dialog receives whatever the
    // provider returns on this particular call.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<ConfirmEmailFragment.EditEmailDialogFragment> create(Provider<ActiveRepository> activeRepositoryProvider) {
    return new ConfirmEmailFragment_EditEmailDialogFragment_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(ConfirmEmailFragment.EditEmailDialogFragment instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
