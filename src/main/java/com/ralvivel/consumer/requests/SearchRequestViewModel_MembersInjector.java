/*
 * Sets the three dependencies a SearchRequestViewModel reads by assigning its fields directly.
 * create captures the providers, and injectMembers pulls one value from each and writes
 * repository, sessionVariables and requestsDB in that order. No base-class injector is involved,
 * so this class's own static setters handle every field.
 */
package com.ralvivel.consumer.requests;

import com.ralvivel.commons.db.dao.RequestPaymentDao;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchRequestViewModel_MembersInjector implements MembersInjector<SearchRequestViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RequestPaymentDao> requestsDBProvider;

  private SearchRequestViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RequestPaymentDao> requestsDBProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.requestsDBProvider = requestsDBProvider;
  }

  @Override
  public void injectMembers(SearchRequestViewModel instance) {
    // A provider that throws stops injection at that point, leaving this field and any later ones
    // unset while earlier ones keep their new values.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRequestsDB(instance, requestsDBProvider.get());
  }

  public static MembersInjector<SearchRequestViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RequestPaymentDao> requestsDBProvider) {
    return new SearchRequestViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, requestsDBProvider);
  }

  /**
   * Static setters like this one let other code set a single field without building an injector; a
   * null instance throws NullPointerException.
   */
  public static void injectRepository(SearchRequestViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(SearchRequestViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRequestsDB(SearchRequestViewModel instance,
      RequestPaymentDao requestsDB) {
    instance.requestsDB = requestsDB;
  }
}
