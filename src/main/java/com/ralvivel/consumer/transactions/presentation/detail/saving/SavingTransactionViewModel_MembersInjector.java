/*
 * Sets four dependency fields on a SavingTransactionViewModel that already exists. create captures
 * one provider per field. Each injectMembers call then asks every provider for a value and writes
 * it into the matching field through the static inject methods. The fields are written after the
 * view model is constructed, so its constructor cannot use them.
 */
package com.ralvivel.consumer.transactions.presentation.detail.saving;

import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.savings.api.SavingsRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SavingTransactionViewModel_MembersInjector implements MembersInjector<SavingTransactionViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SavingsRepository> savingsRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<TransactionsAnalytics> analyticsProvider;

  /**
   * Private, so create is the only way to build an injector. Each provider has a distinct type
   * argument, so passing them in the wrong order fails to compile.
   */
  private SavingTransactionViewModel_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.savingsRepositoryProvider = savingsRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(SavingTransactionViewModel instance) {
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectSavingsRepository(instance, savingsRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static MembersInjector<SavingTransactionViewModel> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SavingsRepository> savingsRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<TransactionsAnalytics> analyticsProvider) {
    return new SavingTransactionViewModel_MembersInjector(paymentRepositoryProvider, savingsRepositoryProvider, activeRepositoryProvider, analyticsProvider);
  }

  /**
   * The method writes instance.paymentRepository directly, so that field must not be private in
   * SavingTransactionViewModel. Because the method is static, code can set this one field without
   * an injector object.
   */
  public static void injectPaymentRepository(SavingTransactionViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectSavingsRepository(SavingTransactionViewModel instance,
      SavingsRepository savingsRepository) {
    instance.savingsRepository = savingsRepository;
  }

  public static void injectActiveRepository(SavingTransactionViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAnalytics(SavingTransactionViewModel instance,
      TransactionsAnalytics analytics) {
    instance.analytics = analytics;
  }
}
