/*
 * Supplies the dialog fragment nested in ContactUsActivity with an ActiveRepository and an
 * OldAuthRepository after the fragment exists. create captures the two providers, and every
 * injectMembers call resolves them, active repository first, then auth repository.
 */
package com.ralvivel.customer.contactus;

import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactUsActivity_EmailTypoDialogFragment_MembersInjector implements MembersInjector<ContactUsActivity.EmailTypoDialogFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private ContactUsActivity_EmailTypoDialogFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public void injectMembers(ContactUsActivity.EmailTypoDialogFragment instance) {
    // If resolving the active repository throws, authRepository is never assigned, because the
    // second get only runs after the first assignment succeeds.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
  }

  public static MembersInjector<ContactUsActivity.EmailTypoDialogFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider) {
    return new ContactUsActivity_EmailTypoDialogFragment_MembersInjector(activeRepositoryProvider, authRepositoryProvider);
  }

  /**
   * Writes straight into the nested class's field, which therefore cannot be private.
   */
  public static void injectActiveRepository(ContactUsActivity.EmailTypoDialogFragment instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAuthRepository(ContactUsActivity.EmailTypoDialogFragment instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }
}
