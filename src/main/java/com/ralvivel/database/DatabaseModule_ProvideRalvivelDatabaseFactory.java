/*
 * Supplies a RalvivelDatabase by passing a Context from the stored provider to
 * DatabaseModule.INSTANCE.provideRalvivelDatabase, with a null check on the result.
 */
package com.ralvivel.database;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatabaseModule_ProvideRalvivelDatabaseFactory implements Factory<RalvivelDatabase> {
    private final Provider<Context> contextProvider;

    private DatabaseModule_ProvideRalvivelDatabaseFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public RalvivelDatabase get() {
        // No instance is cached here, so each call fetches a Context and reaches the module method
        // again.
        return provideRalvivelDatabase(this.contextProvider.get());
    }

    public static DatabaseModule_ProvideRalvivelDatabaseFactory create(Provider<Context> contextProvider) {
        return new DatabaseModule_ProvideRalvivelDatabaseFactory(contextProvider);
    }

    public static RalvivelDatabase provideRalvivelDatabase(Context context) {
        // A null from the module becomes a NullPointerException here instead of a null binding.
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE
                .provideRalvivelDatabase(context));
    }
}
