/*
 * Sets three fields on a ContactRefreshWorker after it has been built: contactsDatabase,
 * activeRepository and preferences. injectMembers draws one value from each stored provider in
 * that order and passes it to the matching static setter. Each setter writes straight to the
 * worker's field, so a caller can also set just one of them, for example only the database.
 */
package com.ralvivel.customer.workers;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;
import com.ralvivel.customer.appdata.active.ActiveRepository;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ContactRefreshWorker_MembersInjector implements MembersInjector<ContactRefreshWorker> {
    /**
     * The three providers are fixed at construction and read again on every injection.
     */
    private final Provider<ContactsDatabase> contactsDatabaseProvider;

    private final Provider<ActiveRepository> activeRepositoryProvider;

    private final Provider<PreferencesDataSource> preferencesProvider;

    private ContactRefreshWorker_MembersInjector(Provider<ContactsDatabase> contactsDatabaseProvider, Provider<ActiveRepository> activeRepositoryProvider, Provider<PreferencesDataSource> preferencesProvider) {
        this.contactsDatabaseProvider = contactsDatabaseProvider;
        this.activeRepositoryProvider = activeRepositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public void injectMembers(ContactRefreshWorker instance) {
        // If a later get throws, the fields already written stay set and the rest keep their old
        // values.
        injectContactsDatabase(instance, this.contactsDatabaseProvider.get());
        injectActiveRepository(instance, this.activeRepositoryProvider.get());
        injectPreferences(instance, this.preferencesProvider.get());
    }

    /**
     * The constructor is private, so this is the only way to build the injector.
     */
    public static MembersInjector<ContactRefreshWorker> create(Provider<ContactsDatabase> contactsDatabaseProvider, Provider<ActiveRepository> activeRepositoryProvider, Provider<PreferencesDataSource> preferencesProvider) {
        return new ContactRefreshWorker_MembersInjector(contactsDatabaseProvider, activeRepositoryProvider, preferencesProvider);
    }

    public static void injectContactsDatabase(ContactRefreshWorker instance, ContactsDatabase contactsDatabase) {
        instance.contactsDatabase = contactsDatabase;
    }

    public static void injectActiveRepository(ContactRefreshWorker instance, ActiveRepository activeRepository) {
        instance.activeRepository = activeRepository;
    }

    /**
     * Stores the reference as given, with no null check.
     */
    public static void injectPreferences(ContactRefreshWorker instance, PreferencesDataSource preferences) {
        instance.preferences = preferences;
    }
}
