/*
 * Supplies GetFundsUseCase objects to Dagger by handing the ActiveRepository from the held
 * Provider to the use case constructor.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetFundsUseCase_Factory implements Factory<GetFundsUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private GetFundsUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFundsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Keeps the provider for later; creating the factory resolves no repository.
   */
  public static GetFundsUseCase_Factory create(Provider<ActiveRepository> repositoryProvider) {
    return new GetFundsUseCase_Factory(repositoryProvider);
  }

  public static GetFundsUseCase newInstance(ActiveRepository repository) {
    return new GetFundsUseCase(repository);
  }
}
