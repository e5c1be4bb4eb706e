/*
 * Four static setters for the receipt view model's dependencies: preferences, session variables,
 * the contacts database and the active repository. Each stores the given reference in the matching
 * field with no check. The setters are independent of each other, so their call order does not
 * matter, but the view model has all four only after each one has been called.
 */
package com.ralvivel.customer.receipts;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

/**
 * Field setters for ReceiptViewModel's injected members, called by DaggerApplicationComponent when
 * the view model injects itself in init.
 */
public final class ReceiptViewModel_MembersInjector {
  public static void injectPreferences(ReceiptViewModel instance, PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectSessionVariables(ReceiptViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectContactsDatabase(ReceiptViewModel instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectActiveRepository(ReceiptViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
