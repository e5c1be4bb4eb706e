/*
 * Supplies CreateFundUseCase objects to Dagger by passing the ActiveRepository from the held
 * Provider into the use case constructor.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CreateFundUseCase_Factory implements Factory<CreateFundUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private CreateFundUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateFundUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * This is the only way to get a factory, since the constructor is private; the provider is
   * stored and not asked for a value until get() runs.
   */
  public static CreateFundUseCase_Factory create(Provider<ActiveRepository> repositoryProvider) {
    return new CreateFundUseCase_Factory(repositoryProvider);
  }

  public static CreateFundUseCase newInstance(ActiveRepository repository) {
    return new CreateFundUseCase(repository);
  }
}
