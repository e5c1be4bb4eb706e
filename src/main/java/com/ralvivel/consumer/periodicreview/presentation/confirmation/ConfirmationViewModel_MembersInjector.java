/*
 * Sets the WorkManager field on an already built ConfirmationViewModel. It does this either
 * through injectMembers, using the provider given to create(), or directly through the static
 * injectWorker, which ConfirmationViewModel_Factory.get() calls.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmation;

import androidx.work.WorkManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConfirmationViewModel_MembersInjector implements MembersInjector<ConfirmationViewModel> {
  private final Provider<WorkManager> workerProvider;

  private ConfirmationViewModel_MembersInjector(Provider<WorkManager> workerProvider) {
    this.workerProvider = workerProvider;
  }

  @Override
  public void injectMembers(ConfirmationViewModel instance) {
    injectWorker(instance, workerProvider.get());
  }

  public static MembersInjector<ConfirmationViewModel> create(Provider<WorkManager> workerProvider) {
    return new ConfirmationViewModel_MembersInjector(workerProvider);
  }

  /**
   * Assigns the field directly, so worker must stay visible to this package; a null argument
   * simply leaves the field null.
   */
  public static void injectWorker(ConfirmationViewModel instance, WorkManager worker) {
    instance.worker = worker;
  }
}
