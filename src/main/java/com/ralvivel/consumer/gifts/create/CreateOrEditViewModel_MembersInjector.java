/*
 * Fills three fields of an existing CreateOrEditViewModel through Dagger's MembersInjector
 * contract. create wraps the three providers in an injector. injectMembers then asks each provider
 * for a value and hands it to the matching static setter, which writes the field directly, so
 * those fields cannot be private.
 */
package com.ralvivel.consumer.gifts.create;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CreateOrEditViewModel_MembersInjector implements MembersInjector<CreateOrEditViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private CreateOrEditViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  @Override
  public void injectMembers(CreateOrEditViewModel instance) {
    // Values are fetched and assigned one at a time in this order. If a later provider's get
    // throws, the fields set before it keep their new values and the rest keep their old ones.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static MembersInjector<CreateOrEditViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new CreateOrEditViewModel_MembersInjector(activeRepositoryProvider, sessionVariablesProvider, contactsDatabaseProvider);
  }

  /**
   * Each static setter can also be called on its own with a ready value, bypassing the providers.
   * It does no null check, so a null argument is stored as is.
   */
  public static void injectActiveRepository(CreateOrEditViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(CreateOrEditViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectContactsDatabase(CreateOrEditViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
