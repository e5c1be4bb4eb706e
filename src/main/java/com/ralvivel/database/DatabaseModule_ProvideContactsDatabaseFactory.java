/*
 * Supplies a ContactsDatabase by passing a Context from the stored provider to DatabaseModule's
 * provideContactsDatabase. get does this on every call through the static provideContactsDatabase,
 * which rejects a null result from the module.
 */
package com.ralvivel.database;

import android.content.Context;

import com.ralvivel.consumer.contact.repository.ContactsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideContactsDatabaseFactory implements Factory<ContactsDatabase> {
    private final Provider<Context> contextProvider;

    private DatabaseModule_ProvideContactsDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ContactsDatabase get() {
        // This factory keeps no database, so each get reaches the module method again.
        return provideContactsDatabase(this.contextProvider.get());
    }

    public static DatabaseModule_ProvideContactsDatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideContactsDatabaseFactory(contextProvider);
    }

    public static ContactsDatabase provideContactsDatabase(Context context) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so
        // callers never receive null from here.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE
                .provideContactsDatabase(context));
    }
}
