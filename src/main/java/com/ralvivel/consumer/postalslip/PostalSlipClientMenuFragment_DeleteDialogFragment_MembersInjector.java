/*
 * Supplies a PostalSlipClientMenuFragment.DeleteDialogFragment with its ActiveRepository through
 * Dagger member injection: create wraps a provider, and each injectMembers call fetches a
 * repository from it and writes it straight into the dialog's field.
 */
package com.ralvivel.consumer.postalslip;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostalSlipClientMenuFragment_DeleteDialogFragment_MembersInjector implements MembersInjector<PostalSlipClientMenuFragment.DeleteDialogFragment> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private PostalSlipClientMenuFragment_DeleteDialogFragment_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  @Override
  public void injectMembers(PostalSlipClientMenuFragment.DeleteDialogFragment instance) {
    // The provider is asked again on every injection, so whether separate dialogs share one
    // repository depends on how that provider is bound.
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static MembersInjector<PostalSlipClientMenuFragment.DeleteDialogFragment> create(
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new PostalSlipClientMenuFragment_DeleteDialogFragment_MembersInjector(activeRepositoryProvider);
  }

  public static void injectActiveRepository(
      PostalSlipClientMenuFragment.DeleteDialogFragment instance,
      ActiveRepository activeRepository) {
    // Direct field assignment, so the dialog's field must not be private.
    instance.activeRepository = activeRepository;
  }
}
