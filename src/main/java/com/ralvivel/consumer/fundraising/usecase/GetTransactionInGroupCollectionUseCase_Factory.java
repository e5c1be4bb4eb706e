/*
 * Supplies GetTransactionInGroupCollectionUseCase objects to Dagger from three Providers: an
 * ActiveRepository, an Android Context and SessionVariables. Unlike the other use case factories
 * in this package, which need only a repository, get() asks all three Providers once per call and
 * passes the values to the constructor in that order.
 */
package com.ralvivel.consumer.fundraising.usecase;

import android.content.Context;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTransactionInGroupCollectionUseCase_Factory implements Factory<GetTransactionInGroupCollectionUseCase> {
  private final Provider<ActiveRepository> repositoryProvider;

  /**
   * Which Context is bound, application or another, depends on the Dagger graph; the use case
   * simply receives whatever object this provider returns.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private GetTransactionInGroupCollectionUseCase_Factory(
      Provider<ActiveRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public GetTransactionInGroupCollectionUseCase get() {
    // The arguments are fetched left to right, so the repository provider is asked first and the
    // SessionVariables provider last.
    return newInstance(repositoryProvider.get(), contextProvider.get(), sessionVariablesProvider.get());
  }

  public static GetTransactionInGroupCollectionUseCase_Factory create(
      Provider<ActiveRepository> repositoryProvider, Provider<Context> contextProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new GetTransactionInGroupCollectionUseCase_Factory(repositoryProvider, contextProvider, sessionVariablesProvider);
  }

  /**
   * Builds the use case from values already in hand, for callers that bypass the Providers; the
   * argument order must match the constructor's.
   */
  public static GetTransactionInGroupCollectionUseCase newInstance(ActiveRepository repository,
      Context context, SessionVariables sessionVariables) {
    return new GetTransactionInGroupCollectionUseCase(repository, context, sessionVariables);
  }
}
