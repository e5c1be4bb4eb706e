/*
 * Injects five collaborators into an existing ContactUsViewModel: the active and auth
 * repositories, a preferences data source, a contacts database and session variables. create
 * captures the providers, and each injectMembers call resolves them in that fixed order. Each
 * value is written through a public static helper, which can also be called directly with an
 * explicit value. All five fields are assigned by this class, with no base-class helper involved.
 */
package com.ralvivel.customer.contactus;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.customer.appdata.auth.OldAuthRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactUsViewModel_MembersInjector implements MembersInjector<ContactUsViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<OldAuthRepository> authRepositoryProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  /**
   * Providers are kept unresolved and unchecked; a null one is only noticed when injectMembers
   * calls get on it.
   */
  private ContactUsViewModel_MembersInjector(Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
  }

  @Override
  public void injectMembers(ContactUsViewModel instance) {
    // Each get runs at injection time, so a provider that throws stops the sequence and leaves the
    // later fields, down to sessionVariables, unassigned.
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
  }

  public static MembersInjector<ContactUsViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<OldAuthRepository> authRepositoryProvider,
      Provider<PreferencesDataSource> preferencesProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<SessionVariables> sessionVariablesProvider) {
    return new ContactUsViewModel_MembersInjector(activeRepositoryProvider, authRepositoryProvider, preferencesProvider, contactsDatabaseProvider, sessionVariablesProvider);
  }

  public static void injectActiveRepository(ContactUsViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectAuthRepository(ContactUsViewModel instance,
      OldAuthRepository authRepository) {
    instance.authRepository = authRepository;
  }

  public static void injectPreferences(ContactUsViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }

  /**
   * Like the other helpers, this is a bare assignment. The contactsDatabase field must be
   * reachable from this package, and calling the helper again simply replaces the earlier value.
   */
  public static void injectContactsDatabase(ContactUsViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }

  public static void injectSessionVariables(ContactUsViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }
}
