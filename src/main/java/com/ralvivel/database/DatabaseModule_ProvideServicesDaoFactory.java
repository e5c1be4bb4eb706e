/*
 * Supplies a ServicesDao from a RalvivelDatabase. get takes the database from the stored provider
 * and passes it to the module's provideServicesDao, and the result is checked for null.
 */
package com.ralvivel.database;

import com.ralvivel.shared.services.impl.sources.ServicesDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideServicesDaoFactory implements Factory<ServicesDao> {
    private final Provider<RalvivelDatabase> databaseProvider;

    private DatabaseModule_ProvideServicesDaoFactory(Provider<RalvivelDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public ServicesDao get() {
        // The database provider is read first, so each request for a DAO also requests a database
        // through that provider.
        return provideServicesDao(this.databaseProvider.get());
    }

    public static DatabaseModule_ProvideServicesDaoFactory create(Provider<RalvivelDatabase> databaseProvider) {
        return new DatabaseModule_ProvideServicesDaoFactory(databaseProvider);
    }

    public static ServicesDao provideServicesDao(RalvivelDatabase database) {
        // Throws NullPointerException if the module returns null for the DAO.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE
                .provideServicesDao(database));
    }
}
