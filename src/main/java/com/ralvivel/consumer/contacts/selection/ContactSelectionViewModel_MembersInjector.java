/*
 * Fills seven fields of an already constructed ContactSelectionViewModel, each through its own
 * static setter in this class, with no base-class injector involved. create stores the providers.
 * Every injectMembers call then asks each provider for a value, in field-declaration order, and
 * writes it straight into the matching field. The setters are public, so single fields can also be
 * set outside injectMembers.
 */
package com.ralvivel.consumer.contacts.selection;

import androidx.work.WorkManager;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.main.UserPermissionManager;
import com.ralvivel.customer.profile.ProfileFlow;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

/**
 * Final and holding only final providers, so one injector serves any number of view models without
 * sharing mutable state.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ContactSelectionViewModel_MembersInjector implements MembersInjector<ContactSelectionViewModel> {
  private final Provider<ProfileFlow> profileFlowProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<UserPermissionManager> userPermissionManagerProvider;

  private final Provider<WorkManager> workManagerProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  // Private, with create as its only caller. No provider is resolved here, so a faulty binding
  // first shows up during injection.
  private ContactSelectionViewModel_MembersInjector(Provider<ProfileFlow> profileFlowProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider, Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.profileFlowProvider = profileFlowProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.userPermissionManagerProvider = userPermissionManagerProvider;
    this.workManagerProvider = workManagerProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  // The order is fixed, from profile flow first to preferences last. A get() that throws leaves
  // the earlier fields set and the later ones unassigned. A null instance fails with
  // NullPointerException at the first setter's field write.
  @Override
  public void injectMembers(ContactSelectionViewModel instance) {
    injectProfileFlow(instance, profileFlowProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectUserPermissionManager(instance, userPermissionManagerProvider.get());
    injectWorkManager(instance, workManagerProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // Takes the providers in the constructor's order, and distinct type parameters stop a swapped
  // pair from compiling.
  public static MembersInjector<ContactSelectionViewModel> create(
      Provider<ProfileFlow> profileFlowProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<UserPermissionManager> userPermissionManagerProvider,
      Provider<WorkManager> workManagerProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ContactSelectionViewModel_MembersInjector(profileFlowProvider, sessionVariablesProvider, userPermissionManagerProvider, workManagerProvider, activeRepositoryProvider, contactsDatabaseProvider, preferencesProvider);
  }

  // Plain field assignment with no null check, so the value passed is stored as is. The field must
  // stay visible from this package for this line to compile.
  public static void injectProfileFlow(ContactSelectionViewModel instance,
      ProfileFlow profileFlow) {
    instance.profileFlow = profileFlow;
  }

  public static void injectSessionVariables(ContactSelectionViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  public static void injectUserPermissionManager(ContactSelectionViewModel instance,
      UserPermissionManager userPermissionManager) {
    instance.userPermissionManager = userPermissionManager;
  }

  public static void injectWorkManager(ContactSelectionViewModel instance, WorkManager workManager) {
    instance.workManager = workManager;
  }

  public static void injectActiveRepository(ContactSelectionViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectContactsDatabase(ContactSelectionViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  // The last setter in injectMembers. Like the others, it replaces any earlier value, so
  // re-injecting a view model swaps in whatever the preferences provider returns then.
  public static void injectPreferences(ContactSelectionViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
