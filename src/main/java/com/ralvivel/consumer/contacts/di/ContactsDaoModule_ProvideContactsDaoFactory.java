/*
 * Supplies a ContactsDao by taking the database from its provider and passing it to
 * provideContactsDao on the ContactsDaoModule singleton INSTANCE. Each call to get repeats that
 * delegation.
 */
package com.ralvivel.consumer.contacts.di;

import com.ralvivel.consumer.contact.repository.ContactsDao;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ContactsDaoModule_ProvideContactsDaoFactory implements Factory<ContactsDao> {
  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private ContactsDaoModule_ProvideContactsDaoFactory(
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public ContactsDao get() {
    return provideContactsDao(contactsDatabaseProvider.get());
  }

  public static ContactsDaoModule_ProvideContactsDaoFactory create(
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new ContactsDaoModule_ProvideContactsDaoFactory(contactsDatabaseProvider);
  }

  public static ContactsDao provideContactsDao(ContactsDatabase contactsDatabase) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. A
    // missing DAO therefore fails here, at provision time, and not later where the DAO is used.
    return Preconditions.checkNotNullFromProvides(ContactsDaoModule.INSTANCE.provideContactsDao(contactsDatabase));
  }
}
