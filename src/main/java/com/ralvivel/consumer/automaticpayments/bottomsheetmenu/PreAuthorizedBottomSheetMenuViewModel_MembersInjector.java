/*
 * Fills the repository field of a PreAuthorizedBottomSheetMenuViewModel after the object has been
 * built. injectMembers fetches an ActiveRepository from the provider and hands it to the static
 * injectRepository, which does the assignment. Code that already holds a repository can call
 * injectRepository itself and skip the provider.
 */
package com.ralvivel.consumer.automaticpayments.bottomsheetmenu;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PreAuthorizedBottomSheetMenuViewModel_MembersInjector implements MembersInjector<PreAuthorizedBottomSheetMenuViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private PreAuthorizedBottomSheetMenuViewModel_MembersInjector(
      Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(PreAuthorizedBottomSheetMenuViewModel instance) {
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<PreAuthorizedBottomSheetMenuViewModel> create(
      Provider<ActiveRepository> repositoryProvider) {
    return new PreAuthorizedBottomSheetMenuViewModel_MembersInjector(repositoryProvider);
  }

  public static void injectRepository(PreAuthorizedBottomSheetMenuViewModel instance,
      ActiveRepository repository) {
    // This is a plain field write, so the view model's repository field must not be private for
    // this same-package class to set it.
    instance.repository = repository;
  }
}
