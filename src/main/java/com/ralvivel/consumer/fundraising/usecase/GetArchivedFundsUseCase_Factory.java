/*
 * Supplies GetArchivedFundsUseCase objects to Dagger, each built from the ActiveRepository that
 * the held Provider returns.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetArchivedFundsUseCase_Factory implements Factory<GetArchivedFundsUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private GetArchivedFundsUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetArchivedFundsUseCase get() {
    // No instance is cached here: every call returns a new use case wrapping whatever repository
    // the provider currently gives.
    return newInstance(repositoryProvider.get());
  }

  public static GetArchivedFundsUseCase_Factory create(
      Provider<ActiveRepository> repositoryProvider) {
    return new GetArchivedFundsUseCase_Factory(repositoryProvider);
  }

  public static GetArchivedFundsUseCase newInstance(ActiveRepository repository) {
    return new GetArchivedFundsUseCase(repository);
  }
}
