/*
 * Dagger members injector for PostalSlipScannerViewModel. create wraps a Provider of
 * ActiveRepository, and injectMembers takes one repository from it and writes it to the view
 * model's repo field through injectRepo. The static injectRepo sets that field directly when a
 * repository is already at hand.
 */
package com.ralvivel.consumer.postalslip.scanner;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PostalSlipScannerViewModel_MembersInjector implements MembersInjector<PostalSlipScannerViewModel> {
  private final Provider<ActiveRepository> repoProvider;

  private PostalSlipScannerViewModel_MembersInjector(
      Provider<ActiveRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  public static MembersInjector<PostalSlipScannerViewModel> create(
      Provider<ActiveRepository> repoProvider) {
    return new PostalSlipScannerViewModel_MembersInjector(repoProvider);
  }

  @Override
  public void injectMembers(PostalSlipScannerViewModel instance) {
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(PostalSlipScannerViewModel instance, ActiveRepository repo) {
    instance.repo = repo;
  }
}
