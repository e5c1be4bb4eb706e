/*
 * Fills the four post-construction dependencies of a CreateRecurringTopUpViewModel by assigning
 * them directly to its fields. create wraps one Provider per dependency in an injector.
 * injectMembers asks each provider for a value and passes it to the matching static inject method.
 * Those methods can also be used on their own to set a single field.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveLocalDataSource;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CreateRecurringTopUpViewModel_MembersInjector implements MembersInjector<CreateRecurringTopUpViewModel> {
  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<ActiveLocalDataSource> activeLocalDataSourceProvider;

  // Private so that create is the only way to build the injector. The providers are stored
  // unchanged, and nothing is resolved until injectMembers runs.
  private CreateRecurringTopUpViewModel_MembersInjector(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider) {
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.activeLocalDataSourceProvider = activeLocalDataSourceProvider;
  }

  @Override
  public void injectMembers(CreateRecurringTopUpViewModel instance) {
    // The order is session variables, active repository, contacts database, then local data
    // source. If one provider's get throws, the fields after it keep their previous values. A null
    // returned by a provider is stored as is.
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectActiveLocalDataSource(instance, activeLocalDataSourceProvider.get());
  }

  public static MembersInjector<CreateRecurringTopUpViewModel> create(
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveLocalDataSource> activeLocalDataSourceProvider) {
    return new CreateRecurringTopUpViewModel_MembersInjector(sessionVariablesProvider, activeRepositoryProvider, contactsDatabaseProvider, activeLocalDataSourceProvider);
  }

  public static void injectSessionVariables(CreateRecurringTopUpViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectActiveRepository(CreateRecurringTopUpViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  // Writes the field without any check, so calling it twice simply replaces the earlier database
  // with the later one.
  public static void injectContactsDatabase(CreateRecurringTopUpViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectActiveLocalDataSource(CreateRecurringTopUpViewModel instance,
      ActiveLocalDataSource activeLocalDataSource) {
    instance.activeLocalDataSource = activeLocalDataSource;
  }
}
