/*
 * Fills the WorkManager and ProfileRepository fields of a ConfirmYourDetailsViewModel that has
 * already been constructed. injectMembers resolves each stored provider once per call and hands
 * the value to the static setters. The factory also calls those setters directly after
 * construction.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails;

import androidx.work.WorkManager;

import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmYourDetailsViewModel_MembersInjector implements MembersInjector<ConfirmYourDetailsViewModel> {
  private final Provider<WorkManager> workerProvider;

  private final Provider<ProfileRepository> repositoryProvider;

  private ConfirmYourDetailsViewModel_MembersInjector(Provider<WorkManager> workerProvider,
      Provider<ProfileRepository> repositoryProvider) {
    this.workerProvider = workerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public void injectMembers(ConfirmYourDetailsViewModel instance) {
    // Calling this again on the same instance fetches fresh values from both providers and
    // overwrites the earlier assignments.
    injectWorker(instance, workerProvider.get());
    injectRepository(instance, repositoryProvider.get());
  }

  public static MembersInjector<ConfirmYourDetailsViewModel> create(
      Provider<WorkManager> workerProvider, Provider<ProfileRepository> repositoryProvider) {
    return new ConfirmYourDetailsViewModel_MembersInjector(workerProvider, repositoryProvider);
  }

  /**
   * Writes straight into the view model's field, so the field must be visible from this package.
   */
  public static void injectWorker(ConfirmYourDetailsViewModel instance, WorkManager worker) {
    instance.worker = worker;
  }

  public static void injectRepository(ConfirmYourDetailsViewModel instance,
      ProfileRepository repository) {
    instance.repository = repository;
  }
}
