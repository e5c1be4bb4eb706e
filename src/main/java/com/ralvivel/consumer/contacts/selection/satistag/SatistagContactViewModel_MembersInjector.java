/*
 * Fills the four dependency fields of a SatistagContactViewModel that already exists, writing each
 * value straight into its field. create stores one Provider per dependency without calling any of
 * them. injectMembers then asks every Provider for a value with get() and passes it to a matching
 * static setter, in a fixed order: satistag repository, active repository, config repository,
 * contacts database. The static setters can also be called on their own to set one field, with a
 * value supplied directly instead of through a Provider.
 */
package com.ralvivel.consumer.contacts.selection.satistag;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.config.api.ConfigRepository;
import com.ralvivel.shared.satistag.api.models.SatistagRepository;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SatistagContactViewModel_MembersInjector implements MembersInjector<SatistagContactViewModel> {
  private final Provider<SatistagRepository> satistagRepositoryProvider;

  private final Provider<ActiveRepository> activeRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  /**
   * Private, so instances come only from create; the Providers are kept unresolved, so nothing is
   * fetched until injectMembers runs.
   */
  private SatistagContactViewModel_MembersInjector(
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    this.satistagRepositoryProvider = satistagRepositoryProvider;
    this.activeRepositoryProvider = activeRepositoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
  }

  public static MembersInjector<SatistagContactViewModel> create(
      Provider<SatistagRepository> satistagRepositoryProvider,
      Provider<ActiveRepository> activeRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider) {
    return new SatistagContactViewModel_MembersInjector(satistagRepositoryProvider, activeRepositoryProvider, configRepositoryProvider, contactsDatabaseProvider);
  }

  @Override
  public void injectMembers(SatistagContactViewModel instance) {
    // get() is called afresh on every injectMembers call, so whether two view models share a
    // repository depends on how each Provider is bound, not on this class. A null instance fails
    // with NullPointerException in the first setter, after the first Provider has already been
    // asked for a value.
    injectSatistagRepository(instance, satistagRepositoryProvider.get());
    injectActiveRepository(instance, activeRepositoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectContactsDatabase(instance, contactsDatabaseProvider.get());
  }

  public static void injectSatistagRepository(SatistagContactViewModel instance,
      SatistagRepository satistagRepository) {
    // Plain field write with no null check, so a null value is stored as given; the field must be
    // reachable from this class, so it cannot be private.
    instance.satistagRepository = satistagRepository;
  }

  public static void injectActiveRepository(SatistagContactViewModel instance,
      ActiveRepository activeRepository) {
    instance.activeRepository = activeRepository;
  }

  public static void injectConfigRepository(SatistagContactViewModel instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectContactsDatabase(SatistagContactViewModel instance,
      ContactsDatabase contactsDatabase) {
    instance.contactsDatabase = contactsDatabase;
  }
}
