/*
 * Fills six dependency fields of a SearchSplitUserViewModel, an object this injector does not
 * create, by writing each value straight into its field. create keeps one Provider per dependency.
 * injectMembers resolves each with get() and passes the result to a matching static setter, in the
 * order permission manager, session variables, WorkManager, contacts database, active repository,
 * preferences. Unlike the activity injector, no field here is set through a base-class injector.
 */
package com.ralvivel.consumer.contacts.split;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchSplitUserViewModel_MembersInjector implements MembersInjector<SearchSplitUserViewModel> {
  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  /**
   * Kept private so creation goes through create; only the Providers are stored, so no dependency
   * is built until injectMembers runs.
   */
  private SearchSplitUserViewModel_MembersInjector(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<WorkManager> workManagerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.workManagerProvider = workManagerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SearchSplitUserViewModel> create(
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider, Provider<WorkManager> workManagerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<ActiveRepository> repositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new SearchSplitUserViewModel_MembersInjector(userPermissionManagerProvider, sessionVariablesProvider, workManagerProvider, contactsDatabaseProvider, repositoryProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SearchSplitUserViewModel instance) {
    // Each call resolves every Provider again; whether the view model receives a shared or a new
    // WorkManager or database depends on the Provider's binding. If one get() throws, the fields
    // set before it stay set and the rest stay unset.
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectUserPermissionManager(SearchSplitUserViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectSessionVariables(SearchSplitUserViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectWorkManager(SearchSplitUserViewModel instance,
      WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectContactsDatabase(SearchSplitUserViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  /**
   * The ActiveRepository goes into a field named repository, so the setter name follows the field,
   * not the type.
   */
  public static void injectRepository(SearchSplitUserViewModel instance,
      ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectPreferences(SearchSplitUserViewModel instance,
      PreferencesDataSource preferences) {
    // Like every setter here, a plain field write: no null check on the value, and a null instance
    // throws NullPointerException.
    instance.preferences = preferences;
  }
}
