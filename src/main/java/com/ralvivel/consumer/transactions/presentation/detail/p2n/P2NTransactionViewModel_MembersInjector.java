/*
 * Sets five dependencies of a P2NTransactionViewModel after construction: the payment repository,
 * the contacts database, the social manager, the transactions analytics and the session variables.
 * create stores one provider for each. injectMembers then reads them in that fixed order and
 * assigns every result directly to the view model field of the same role. Each of the five static
 * helpers assigns one of those fields from a value the caller passes and leaves the other four
 * unchanged.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n;

import com.ralvivel.commons.social.SocialManager;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.consumer.payment.domain.PaymentRepository;
import com.ralvivel.consumer.transactions.presentation.TransactionsAnalytics;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class P2NTransactionViewModel_MembersInjector implements MembersInjector<P2NTransactionViewModel> {
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * This provider is named socialProvider and fills the field named social, not socialManager. Its
   * matching static helper is injectSocial.
   */
  private final Provider<SocialManager> socialProvider;

  private final Provider<TransactionsAnalytics> analyticsProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private P2NTransactionViewModel_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SocialManager> socialProvider, Provider<TransactionsAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.socialProvider = socialProvider;
    this.analyticsProvider = analyticsProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  /**
   * Each call asks every provider again, so injecting twice replaces all five fields. If one
   * provider throws, fields earlier in the order are already replaced and later ones are not.
   */
  @Override
  public void injectMembers(P2NTransactionViewModel instance) {
    instance.paymentRepository = paymentRepositoryProvider.get();
    instance.contactsDatabase = contactsDatabaseProvider.get();
    instance.social = socialProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.sessionVariables = sessionVariablesProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to build the injector. No provider
   * is read until injectMembers runs.
   */
  public static MembersInjector<P2NTransactionViewModel> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SocialManager> socialProvider, Provider<TransactionsAnalytics> analyticsProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new P2NTransactionViewModel_MembersInjector(paymentRepositoryProvider, contactsDatabaseProvider, socialProvider, analyticsProvider, sessionVariablesProvider);
  }

  public static void injectPaymentRepository(P2NTransactionViewModel instance,
      PaymentRepository paymentRepository) {
    instance.paymentRepository = paymentRepository;
  }

  public static void injectContactsDatabase(P2NTransactionViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectSocial(P2NTransactionViewModel instance, SocialManager social) {
    instance.social = social;
  }

  public static void injectAnalytics(P2NTransactionViewModel instance,
      TransactionsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionVariables(P2NTransactionViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
