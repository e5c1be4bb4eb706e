/*
 * Fills four fields of a SplitPaymentViewModel: the active repository, session variables, a
 * RequestPaymentDao and the contacts analytics object. create stores a Provider for each.
 * injectMembers resolves them with get() one after another and writes each result through a
 * matching static setter, so on every call the fields are set in that order.
 */
package com.ralvivel.consumer.contacts.split;

import com.ralvivel.commons.db.dao.RequestPaymentDao;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SplitPaymentViewModel_MembersInjector implements MembersInjector<SplitPaymentViewModel> {
  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<RequestPaymentDao> requestPaymentDaoProvider;

  private final Provider<ContactsAnalytics> analyticsProvider;

  /**
   * Private; only create builds an injector, and it stores the Providers without calling them.
   */
  private SplitPaymentViewModel_MembersInjector(Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RequestPaymentDao> requestPaymentDaoProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.requestPaymentDaoProvider = requestPaymentDaoProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<SplitPaymentViewModel> create(
      Provider<ActiveRepository> repositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<RequestPaymentDao> requestPaymentDaoProvider,
      Provider<ContactsAnalytics> analyticsProvider) {
    return new SplitPaymentViewModel_MembersInjector(repositoryProvider, sessionVariablesProvider, requestPaymentDaoProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(SplitPaymentViewModel instance) {
    // A null instance fails at the first setter with NullPointerException, after the repository
    // Provider has already been asked for a value; a Provider that throws leaves the later fields
    // unset.
    injectRepository(instance, repositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRequestPaymentDao(instance, requestPaymentDaoProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectRepository(SplitPaymentViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectSessionVariables(SplitPaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectRequestPaymentDao(SplitPaymentViewModel instance,
      RequestPaymentDao requestPaymentDao) {
    // The DAO is written as given with no null check; like the other fields it cannot be private,
    // since this class assigns it directly.
    instance.requestPaymentDao = requestPaymentDao;
  }

  public static void injectAnalytics(SplitPaymentViewModel instance, ContactsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
