/*
 * Creates GetStoresUseCase objects from three providers: the store repository, the session
 * variables and the stores DAO. Each get() reads all three and passes them to the constructor by
 * position. create wires the providers once. newInstance builds the use case from values the
 * caller already holds, so no providers are needed.
 */
package com.ralvivel.consumer.stores.domain.usecases;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.stores.domain.StoreRepository;
import com.ralvivel.shared.stores.impl.StoresDao;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetStoresUseCase_Factory implements Factory<GetStoresUseCase> {
  private final Provider<StoreRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<StoresDao> daoProvider;

  private GetStoresUseCase_Factory(Provider<StoreRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<StoresDao> daoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public GetStoresUseCase get() {
    // Providers are read in constructor-parameter order. Each call returns a new use case; whether
    // its three dependencies are shared between calls depends on their own bindings.
    return newInstance(repositoryProvider.get(), sessionVariablesProvider.get(), daoProvider.get());
  }

  public static GetStoresUseCase_Factory create(Provider<StoreRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<StoresDao> daoProvider) {
    return new GetStoresUseCase_Factory(repositoryProvider, sessionVariablesProvider, daoProvider);
  }

  public static GetStoresUseCase newInstance(StoreRepository repository,
      SessionVariables sessionVariables, StoresDao dao) {
    return new GetStoresUseCase(repository, sessionVariables, dao);
  }
}
