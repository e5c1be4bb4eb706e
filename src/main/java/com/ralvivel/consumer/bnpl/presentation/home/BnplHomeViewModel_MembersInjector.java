/*
 * Fills the three dependency fields of a BnplHomeViewModel in this order: analytics, session
 * variables and the BNPL repository. create() builds the injector from one provider per field.
 * Each injectMembers() call asks every provider again and assigns the result through the matching
 * static setter.
 */
package com.ralvivel.consumer.bnpl.presentation.home;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.data.SessionVariables;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplHomeViewModel_MembersInjector implements MembersInjector<BnplHomeViewModel> {
  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<BnplRepository> bnplRepositoryProvider;

  /**
   * Private, and the providers are stored unchecked, so a null one fails only when injectMembers()
   * calls get() on it.
   */
  private BnplHomeViewModel_MembersInjector(Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BnplRepository> bnplRepositoryProvider) {
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.bnplRepositoryProvider = bnplRepositoryProvider;
  }

  public static MembersInjector<BnplHomeViewModel> create(
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<BnplRepository> bnplRepositoryProvider) {
    return new BnplHomeViewModel_MembersInjector(bnplAnalyticsProvider, sessionVariablesProvider, bnplRepositoryProvider);
  }

  @Override
  public void injectMembers(BnplHomeViewModel instance) {
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectBnplRepository(instance, bnplRepositoryProvider.get());
  }

  public static void injectBnplAnalytics(BnplHomeViewModel instance,
      BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  public static void injectSessionVariables(BnplHomeViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * Direct field write with no null check. Because it is public and static, it can update this one
   * field without re-running the other two injections.
   */
  public static void injectBnplRepository(BnplHomeViewModel instance,
      BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }
}
