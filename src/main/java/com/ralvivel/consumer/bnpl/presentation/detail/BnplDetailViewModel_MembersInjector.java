/*
 * Fills six dependency fields of a BnplDetailViewModel: the BNPL repository and analytics, the
 * profile, active and payment repositories, and the session variables. The injector holds one
 * provider per field and is built only through create(). injectMembers() pulls a value from each
 * provider in declaration order and passes it to the matching static injectX method, which assigns
 * it straight to the view model's field. Providers are queried afresh on every call, so injecting
 * the same view model twice rewrites all six fields.
 */
package com.ralvivel.consumer.bnpl.presentation.detail;

import com.ralvivel.bnpl.api.BnplAnalytics;
import com.ralvivel.bnpl.api.BnplRepository;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.profile.api.ProfileRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class BnplDetailViewModel_MembersInjector implements MembersInjector<BnplDetailViewModel> {
  private final Provider<BnplRepository> bnplRepositoryProvider;

  private final Provider<BnplAnalytics> bnplAnalyticsProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Parameter order matches create() and the field order. All six parameters have distinct
   * Provider types, so the compiler rejects a misordered call.
   */
  private BnplDetailViewModel_MembersInjector(
      Provider<BnplRepository> bnplRepositoryProvider, Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.bnplRepositoryProvider = bnplRepositoryProvider;
    this.bnplAnalyticsProvider = bnplAnalyticsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  public static MembersInjector<BnplDetailViewModel> create(
      Provider<BnplRepository> bnplRepositoryProvider,
      Provider<BnplAnalytics> bnplAnalyticsProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new BnplDetailViewModel_MembersInjector(bnplRepositoryProvider, bnplAnalyticsProvider, profileRepositoryProvider, activeRepositoryProvider, paymentRepositoryProvider, sessionVariablesProvider);
  }

  /**
   * Each get() runs just before its own assignment. If one throws, the fields written earlier keep
   * their new values and the later ones stay unchanged.
   */
  @Override
  public void injectMembers(BnplDetailViewModel instance) {
    injectBnplRepository(instance, bnplRepositoryProvider.get());
    injectBnplAnalytics(instance, bnplAnalyticsProvider.get());
    injectProfileRepository(instance, profileRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  /**
   * The static setters assign without checks, so the view model's fields must be accessible from
   * this package. They also let a single field be set without running injectMembers().
   */
  public static void injectBnplRepository(BnplDetailViewModel instance,
      BnplRepository bnplRepository) {
    instance.bnplRepository = bnplRepository;
  }

  public static void injectBnplAnalytics(BnplDetailViewModel instance,
      BnplAnalytics bnplAnalytics) {
    instance.bnplAnalytics = bnplAnalytics;
  }

  public static void injectProfileRepository(BnplDetailViewModel instance,
      ProfileRepository profileRepository) {
    instance.profileRepository = profileRepository;
  }

  public static void injectActiveRepository(BnplDetailViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectPaymentRepository(BnplDetailViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  /**
   * Last field written; a null value from the provider is stored as is.
   */
  public static void injectSessionVariables(BnplDetailViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
