/*
 * Writes the investment repository, analytics and payment repository into an existing
 * SavingsTransactionsViewModel. injectMembers resolves the three providers and passes each value
 * to a static setter, and SavingsTransactionsViewModel_Factory calls the same setters after
 * construction.
 */
package com.ralvivel.consumer.invest.presentation.transactions;

import com.ralvivel.consumer.invest.presentation.InvestAnalytics;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.shared.invest.api.InvestRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingsTransactionsViewModel_MembersInjector implements MembersInjector<SavingsTransactionsViewModel> {
  private final Provider<InvestRepository> investRepositoryProvider;

  private final Provider<InvestAnalytics> analyticsProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private SavingsTransactionsViewModel_MembersInjector(
      Provider<InvestRepository> investRepositoryProvider, Provider<InvestAnalytics> analyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    this.investRepositoryProvider = investRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  public static MembersInjector<SavingsTransactionsViewModel> create(
      Provider<InvestRepository> investRepositoryProvider, Provider<InvestAnalytics> analyticsProvider,
      Provider<PaymentRepository> paymentRepositoryProvider) {
    return new SavingsTransactionsViewModel_MembersInjector(investRepositoryProvider, analyticsProvider, paymentRepositoryProvider);
  }

  /**
   * Each call resolves every provider once and overwrites the three fields; a throwing provider
   * leaves the earlier fields set and the later ones unchanged.
   */
  @Override
  public void injectMembers(SavingsTransactionsViewModel instance) {
    injectInvestRepository(instance, investRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
  }

  /**
   * Direct field writes with no null check, which require the view model's fields to be reachable
   * from this package.
   */
  public static void injectInvestRepository(SavingsTransactionsViewModel instance,
      InvestRepository investRepository) {
    instance.investRepository = investRepository;
  }

  public static void injectAnalytics(SavingsTransactionsViewModel instance,
      InvestAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPaymentRepository(SavingsTransactionsViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }
}
