/*
 * Assigns the active repository, session variables and preferences data source to an existing
 * ContactsGiftSelectorViewModel. injectMembers resolves each value from the providers stored by
 * create. The static setters accept resolved values, so other code can assign the fields one at a
 * time without going through providers.
 */
package com.ralvivel.consumer.contacts.giftselector;

import com.ralvivel.consumer.data.SessionVariables;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactsGiftSelectorViewModel_MembersInjector implements MembersInjector<ContactsGiftSelectorViewModel> {
  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<SessionVariables> sessionVariablesProvider;

  private final Provider<PreferencesDataSource> preferencesProvider;

  private ContactsGiftSelectorViewModel_MembersInjector(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.sessionVariablesProvider = sessionVariablesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(ContactsGiftSelectorViewModel instance) {
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectSessionVariables(instance, sessionVariablesProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static MembersInjector<ContactsGiftSelectorViewModel> create(
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<SessionVariables> sessionVariablesProvider,
      Provider<PreferencesDataSource> preferencesProvider) {
    return new ContactsGiftSelectorViewModel_MembersInjector(activeRepositoryProvider, sessionVariablesProvider, preferencesProvider);
  }

  /**
   * Writes the field directly without validation, so a null value is stored as given. The view
   * model's field must be visible to this package.
   */
  public static void injectActiveRepository(ContactsGiftSelectorViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectSessionVariables(ContactsGiftSelectorViewModel instance,
      SessionVariables sessionVariables) {
    instance.sessionVariables = sessionVariables;
  }

  /**
   * The target field is named preferences, while its type is PreferencesDataSource. The provider
   * field and the parameter use the same name.
   */
  public static void injectPreferences(ContactsGiftSelectorViewModel instance,
      PreferencesDataSource preferences) {
    instance.preferences = preferences;
  }
}
