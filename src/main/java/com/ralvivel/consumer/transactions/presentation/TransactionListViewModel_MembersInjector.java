/*
 * Static setters that write seven dependencies into a TransactionListViewModel. No providers are
 * held and there is no injectMembers, so the caller decides the order and must call every setter
 * itself. A skipped setter leaves its field at the value it had before.
 */
package com.ralvivel.consumer.transactions.presentation;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.transactions.presentation.mapper.TransactionUiMapper;
import com.ralvivel.shared.config.api.ConfigRepository;

/**
 * Field setters for TransactionListViewModel's injected members, called by DaggerTransactionsComponent.
 */
public final class TransactionListViewModel_MembersInjector {
  /**
   * Each setter assigns the field directly, so the fields cannot be private, and a null argument
   * is stored as it is.
   */
  public static void injectConfigRepository(TransactionListViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectLegacyTransactionResolver(TransactionListViewModel instance, LegacyTransactionResolver legacyTransactionResolver) {
    instance.legacyTransactionResolver = legacyTransactionResolver;
  }

  public static void injectPaymentRepository(TransactionListViewModel instance, PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectSessionVariables(TransactionListViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * TransactionClickResolver and TransactionsAnalytics are used without imports, so they are types
   * of this same package.
   */
  public static void injectTransactionClickResolver(TransactionListViewModel instance, TransactionClickResolver transactionClickResolver) {
    instance.transactionClickResolver = transactionClickResolver;
  }

  public static void injectTransactionUiMapper(TransactionListViewModel instance, TransactionUiMapper transactionUiMapper) {
    instance.transactionUiMapper = transactionUiMapper;
  }

  /**
   * Calling a setter again replaces the earlier value, and no setter reads any other field.
   */
  public static void injectTransactionsAnalytics(TransactionListViewModel instance, TransactionsAnalytics transactionsAnalytics) {
    instance.transactionsAnalytics = transactionsAnalytics;
  }
}
