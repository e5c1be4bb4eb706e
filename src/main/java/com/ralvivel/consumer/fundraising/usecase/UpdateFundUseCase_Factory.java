/*
 * Supplies UpdateFundUseCase objects to Dagger by passing the ActiveRepository from the held
 * Provider into the use case constructor.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdateFundUseCase_Factory implements Factory<UpdateFundUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private UpdateFundUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UpdateFundUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * The private constructor leaves this as the only way to build the factory; the provider is not
   * called here.
   */
  public static UpdateFundUseCase_Factory create(Provider<ActiveRepository> repositoryProvider) {
    return new UpdateFundUseCase_Factory(repositoryProvider);
  }

  public static UpdateFundUseCase newInstance(ActiveRepository repository) {
    return new UpdateFundUseCase(repository);
  }
}
