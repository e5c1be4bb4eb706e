/*
 * Fills a SuggestionsViewModel with the contacts database, session variables, WorkManager and the
 * active repository. The four providers stay unresolved after create; injectMembers calls each
 * once in that order and passes the value to the matching static setter.
 */
package com.ralvivel.consumer.invites.main.friends.bottomsheets;

import androidx.work.WorkManager;
import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Writes view model fields from this package, which requires them to be non-private.
 */
public final class SuggestionsViewModel_MembersInjector implements MembersInjector<SuggestionsViewModel> {
  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  /**
   * Private constructor; the four Provider types differ, so the positional arguments in create
   * cannot be swapped without a compile error.
   */
  private SuggestionsViewModel_MembersInjector(
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.workManagerProvider = workManagerProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
  }

  public static MembersInjector<SuggestionsViewModel> create(
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveRepository> activeRepositoryProvider) {
    return new SuggestionsViewModel_MembersInjector(contactsDatabaseProvider, sessionVariablesProvider, workManagerProvider, activeRepositoryProvider);
  }

  /**
   * Contacts database first, repository last: if the WorkManager provider throws, contactsDatabase
   * and sessionVariables are set while workManager and activeRepository keep their previous
   * values.
   */
  @Override
  public void injectMembers(SuggestionsViewModel instance) {
    // Whether this is a shared database or a new one on each call is decided by the provider, not
    // by this class.
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
  }

  public static void injectContactsDatabase(SuggestionsViewModel instance, ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectSessionVariables(SuggestionsViewModel instance, SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectWorkManager(SuggestionsViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  /**
   * Overwrites unconditionally, including with null.
   */
  public static void injectActiveRepository(SuggestionsViewModel instance, ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }
}
