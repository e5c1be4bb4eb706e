/*
 * Static setters that write five dependencies into a BaseTransactionViewModel. There is no
 * provider or injectMembers here, so a caller holding the values must call each setter itself, in
 * any order. Because the parameter is the base type, the same setter works on an instance of any
 * subclass.
 */
package com.ralvivel.consumer.transactions.presentation;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;

/**
 * Field setters for the members BaseTransactionViewModel injects, shared by the transaction view
 * models of the transactions, profile and home components.
 */
public final class BaseTransactionViewModel_MembersInjector {
  /**
   * The field is written directly with no null check, so it must be visible to this package.
   */
  public static void injectActiveRepository(BaseTransactionViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(BaseTransactionViewModel instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectContactsDatabase(BaseTransactionViewModel instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectSessionVariables(BaseTransactionViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * This setter takes a LegacyTransactionResolver, which is used without an import and so belongs
   * to this same package.
   */
  public static void injectLegacyTransactionResolver(BaseTransactionViewModel instance, LegacyTransactionResolver legacyTransactionResolver) {
    instance.legacyTransactionResolver = legacyTransactionResolver;
  }
}
