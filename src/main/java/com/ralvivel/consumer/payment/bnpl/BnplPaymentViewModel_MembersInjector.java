/*
 * Writes the four field dependencies of BnplPaymentViewModel onto an existing instance.
 * injectMembers resolves each provider and passes the value to a static setter.
 * BnplPaymentViewModel_Factory.get calls those same setters, so both paths set the fields in the
 * same order. The setters assign the fields directly, so those fields cannot be private.
 */
package com.ralvivel.consumer.payment.bnpl;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplPaymentViewModel_MembersInjector implements MembersInjector<BnplPaymentViewModel> {
  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> firebaseConfigRepositoryProvider;

  private BnplPaymentViewModel_MembersInjector(Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
  }

  @Override
  public void injectMembers(BnplPaymentViewModel instance) {
    injectBnplRepository(instance, bnplRepositoryProvider.get());
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectFirebaseConfigRepository(instance, firebaseConfigRepositoryProvider.get());
  }

  /**
   * Returned as the MembersInjector interface, so callers see only injectMembers.
   */
  public static MembersInjector<BnplPaymentViewModel> create(
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> firebaseConfigRepositoryProvider) {
    return new BnplPaymentViewModel_MembersInjector(bnplRepositoryProvider, bnplAnalyticsProvider, sessionVariablesProvider, firebaseConfigRepositoryProvider);
  }

  /**
   * Direct assignment without checks, so null is stored as given and a second call replaces the
   * earlier value.
   */
  public static void injectBnplRepository(BnplPaymentViewModel instance,
      BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }

  public static void injectBnplAnalytics(BnplPaymentViewModel instance,
      BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  public static void injectSessionVariables(BnplPaymentViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectFirebaseConfigRepository(BnplPaymentViewModel instance,
      ConfigRepository firebaseConfigRepository) {
    instance.firebaseConfigRepository = firebaseConfigRepository;
  }
}
