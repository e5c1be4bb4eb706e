/*
 * Fills the dependency fields of an already constructed ContactsViewModel through Dagger's
 * MembersInjector contract. The injector is built through create, which stores one Provider per
 * dependency. Each injectMembers call then asks every provider for a value and writes it into the
 * matching field on the given instance. The actual assignments live in per-field static setters,
 * so any code that holds an instance and a value can make the same writes without a provider.
 * Nothing is validated, and injecting the same instance again overwrites the earlier values.
 */
package com.ralvivel.consumer.contacts.home;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.contacts.ContactsAnalytics;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.shared.main.api.MainEventBus;
import com.ralvivel.shared.main.api.MainInsetsProvider;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Holds nine providers, one per injected field. They are stored rather than resolved, so values
 * are obtained only when an instance is injected, not when the injector is built.
 */
public final class ContactsViewModel_MembersInjector implements MembersInjector<ContactsViewModel> {
  private final Provider<ContactsAnalytics> analyticsProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<ActiveRepository> repositoryProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<MainEventBus> mainEventBusProvider;

  private final Provider<MainInsetsProvider> mainInsetsProvider;

  /**
   * Private, so instances come only from create. It only stores the providers and calls none of
   * them.
   */
  private ContactsViewModel_MembersInjector(Provider<ContactsAnalytics> analyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider, Provider<WorkManager> workManagerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider, Provider<MainInsetsProvider> mainInsetsProvider) {
    this.analyticsProvider = analyticsProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.repositoryProvider = repositoryProvider;
    this.workManagerProvider = workManagerProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.mainEventBusProvider = mainEventBusProvider;
    this.mainInsetsProvider = mainInsetsProvider;
  }

  @Override
  public void injectMembers(ContactsViewModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectRepository(instance, repositoryProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectMainEventBus(instance, mainEventBusProvider.get());
    injectMainInsetsProvider(instance, mainInsetsProvider.get());
  }

  /**
   * Static entry point used in place of the private constructor. It wraps the nine providers
   * without calling them, so the wiring can be set up before any dependency can be produced.
   */
  public static MembersInjector<ContactsViewModel> create(
      Provider<ContactsAnalytics> analyticsProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<ActiveRepository> repositoryProvider, Provider<WorkManager> workManagerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<MainEventBus> mainEventBusProvider, Provider<MainInsetsProvider> mainInsetsProvider) {
    return new ContactsViewModel_MembersInjector(analyticsProvider, userPermissionManagerProvider, sessionVariablesProvider, repositoryProvider, workManagerProvider, contactsDatabaseProvider, preferencesProvider, mainEventBusProvider, mainInsetsProvider);
  }

  /**
   * Assigns the field directly on the instance, so the field must not be private and must be
   * reachable from this class in the shared package. The value is stored exactly as given,
   * including null.
   */
  public static void injectAnalytics(ContactsViewModel instance, ContactsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserPermissionManager(ContactsViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectSessionVariables(ContactsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * The ActiveRepository is written to a field named repository, so renaming either the field or
   * this setter has to be matched on the other side.
   */
  public static void injectRepository(ContactsViewModel instance, ActiveRepository repository) {
    instance.repository = repository;
  }

  public static void injectWorkManager(ContactsViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectContactsDatabase(ContactsViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectPreferences(ContactsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  public static void injectMainEventBus(ContactsViewModel instance, MainEventBus mainEventBus) {
    instance.mainEventBus = mainEventBus;
  }

  /**
   * The parameter has the same name as this class's provider field, but it is a resolved
   * MainInsetsProvider, not a Provider wrapper.
   */
  public static void injectMainInsetsProvider(ContactsViewModel instance,
      MainInsetsProvider mainInsetsProvider) {
    instance.mainInsetsProvider = mainInsetsProvider;
  }
}
