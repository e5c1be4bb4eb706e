/*
 * Supplies UploadFundImageUseCase objects to Dagger, each built around the ActiveRepository that
 * the held Provider returns.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UploadFundImageUseCase_Factory implements Factory<UploadFundImageUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private UploadFundImageUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadFundImageUseCase get() {
    // Every call asks the provider afresh and returns a new use case, so sharing the repository is
    // left to the provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static UploadFundImageUseCase_Factory create(
      Provider<ActiveRepository> repositoryProvider) {
    return new UploadFundImageUseCase_Factory(repositoryProvider);
  }

  public static UploadFundImageUseCase newInstance(ActiveRepository repository) {
    return new UploadFundImageUseCase(repository);
  }
}
