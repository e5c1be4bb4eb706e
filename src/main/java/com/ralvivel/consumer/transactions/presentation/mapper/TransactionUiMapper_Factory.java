/*
 * Supplies TransactionUiMapper objects to Dagger. Each get call builds a new mapper around the
 * ContactsDatabase its provider returns, and newInstance does the same with a ContactsDatabase the
 * caller already holds.
 */
package com.ralvivel.consumer.transactions.presentation.mapper;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TransactionUiMapper_Factory implements Factory<TransactionUiMapper> {
  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * Private, so instances come only from create.
   */
  private TransactionUiMapper_Factory(Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public TransactionUiMapper get() {
    return newInstance(contactsDatabaseProvider.get());
  }

  public static TransactionUiMapper_Factory create(
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new TransactionUiMapper_Factory(contactsDatabaseProvider);
  }

  public static TransactionUiMapper newInstance(ContactsDatabase contactsDatabase) {
    return new TransactionUiMapper(contactsDatabase);
  }
}
