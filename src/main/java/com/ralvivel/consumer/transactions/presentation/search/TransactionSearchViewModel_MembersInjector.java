/*
 * Fills the nine dependency fields of an existing TransactionSearchViewModel. The first five are
 * written through the static methods of BaseTransactionViewModel_MembersInjector: contacts
 * database, active repository, session variables, config repository and legacy transaction
 * resolver. This class's own static methods write the last four: payment repository, local active
 * data source, analytics and click resolver. Every injectMembers call asks each provider for a
 * value in that order, so the five base fields are set before the search-specific ones.
 */
package com.ralvivel.consumer.transactions.presentation.search;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.transactions.presentation.BaseTransactionViewModel_MembersInjector;
import com.ralvivel.consumer.transactions.presentation.LegacyTransactionResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionClickResolver;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class TransactionSearchViewModel_MembersInjector implements MembersInjector<TransactionSearchViewModel> {
  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<LegacyTransactionResolver> legacyTransactionResolverProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  /**
   * This provider's value ends up in the view model's localData field, not in a field named after
   * the provider.
   */
  private final Provider<ActiveLocalDataSource> localDataProvider;

  private final Provider<TransactionsAnalytics> analyticsProvider;

  private final Provider<TransactionClickResolver> transactionClickResolverProvider;

  /**
   * Private and reached only through create. The parameter order here, in create and in the field
   * list must stay in step, but distinct provider types make a misordered call fail to compile.
   */
  private TransactionSearchViewModel_MembersInjector(
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LegacyTransactionResolver> legacyTransactionResolverProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ActiveLocalDataSource> localDataProvider,
      Provider<TransactionsAnalytics> analyticsProvider,
      Provider<TransactionClickResolver> transactionClickResolverProvider) {
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.legacyTransactionResolverProvider = legacyTransactionResolverProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.localDataProvider = localDataProvider;
    this.analyticsProvider = analyticsProvider;
    this.transactionClickResolverProvider = transactionClickResolverProvider;
  }

  @Override
  public void injectMembers(TransactionSearchViewModel instance) {
    // Only these five base calls run. Any other field that
    // BaseTransactionViewModel_MembersInjector can set is left unset on a search view model.
    BaseTransactionViewModel_MembersInjector.injectContactsDatabase(instance, contactsDatabaseProvider.get());
    BaseTransactionViewModel_MembersInjector.injectActiveRepository(instance, activeRepositoryProvider.get());
    BaseTransactionViewModel_MembersInjector.injectSessionVariables(instance, sessionVariablesProvider.get());
    BaseTransactionViewModel_MembersInjector.injectConfigRepository(instance, configRepositoryProvider.get());
    BaseTransactionViewModel_MembersInjector.injectLegacyTransactionResolver(instance, legacyTransactionResolverProvider.get());
    // From here on, the fields are written by this class's own static methods. An exception from
    // any provider stops the sequence and leaves the remaining fields unchanged.
    injectPaymentRepository(instance, paymentRepositoryProvider.get());
    injectLocalData(instance, localDataProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTransactionClickResolver(instance, transactionClickResolverProvider.get());
  }

  public static MembersInjector<TransactionSearchViewModel> create(
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<LegacyTransactionResolver> legacyTransactionResolverProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ActiveLocalDataSource> localDataProvider,
      Provider<TransactionsAnalytics> analyticsProvider,
      Provider<TransactionClickResolver> transactionClickResolverProvider) {
    return new TransactionSearchViewModel_MembersInjector(contactsDatabaseProvider, activeRepositoryProvider, sessionVariablesProvider, configRepositoryProvider, legacyTransactionResolverProvider, paymentRepositoryProvider, localDataProvider, analyticsProvider, transactionClickResolverProvider);
  }

  /**
   * Writes the field directly, so paymentRepository must not be private in
   * TransactionSearchViewModel. Because the method is static, code can set the field without an
   * injector instance.
   */
  public static void injectPaymentRepository(TransactionSearchViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectLocalData(TransactionSearchViewModel instance,
      ActiveLocalDataSource localData) {
    instance.localData = localData;
  }

  public static void injectAnalytics(TransactionSearchViewModel instance,
      TransactionsAnalytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Set last in injectMembers, after the other eight fields. The method writes the field directly,
   * so transactionClickResolver must stay non-private in TransactionSearchViewModel.
   */
  public static void injectTransactionClickResolver(TransactionSearchViewModel instance,
      TransactionClickResolver transactionClickResolver) {
    instance.transactionClickResolver = transactionClickResolver;
  }
}
