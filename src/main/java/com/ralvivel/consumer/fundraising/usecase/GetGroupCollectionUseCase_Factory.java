/*
 * Supplies GetGroupCollectionUseCase objects to Dagger, each wrapping the ActiveRepository taken
 * from the held Provider.
 */
package com.ralvivel.consumer.fundraising.usecase;

import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetGroupCollectionUseCase_Factory implements Factory<GetGroupCollectionUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  private GetGroupCollectionUseCase_Factory(Provider<ActiveRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGroupCollectionUseCase get() {
    // A new use case is built per call. When PrivacySettingsViewModel is built, it gets its
    // GetGroupCollectionUseCase through a Provider like this factory's get().
    return newInstance(repositoryProvider.get());
  }

  public static GetGroupCollectionUseCase_Factory create(
      Provider<ActiveRepository> repositoryProvider) {
    return new GetGroupCollectionUseCase_Factory(repositoryProvider);
  }

  public static GetGroupCollectionUseCase newInstance(ActiveRepository repository) {
    return new GetGroupCollectionUseCase(repository);
  }
}
