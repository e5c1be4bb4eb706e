/*
 * Builds AuthRepositoryImpl from an AuthLocalDataSource and a PreferencesDataSource. create stores
 * a provider for each, get reads the local data source first and the preferences second, and
 * newInstance passes both to the constructor.
 */
package com.ralvivel.shared.auth.impl;

import com.ralvivel.shared.auth.impl.sources.AuthLocalDataSource;
import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AuthRepositoryImpl_Factory implements Factory<AuthRepositoryImpl> {
    private final Provider<AuthLocalDataSource> localDataProvider;

    private final Provider<PreferencesDataSource> preferencesProvider;

    private AuthRepositoryImpl_Factory(Provider<AuthLocalDataSource> localDataProvider, Provider<PreferencesDataSource> preferencesProvider) {
        this.localDataProvider = localDataProvider;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public AuthRepositoryImpl get() {
        // Each call builds a separate repository, and both providers are read again.
        return newInstance(this.localDataProvider.get(), this.preferencesProvider.get());
    }

    public static AuthRepositoryImpl_Factory create(Provider<AuthLocalDataSource> localDataProvider, Provider<PreferencesDataSource> preferencesProvider) {
        return new AuthRepositoryImpl_Factory(localDataProvider, preferencesProvider);
    }

    /**
     * Can be called directly with dependencies already in hand; neither argument is null-checked.
     */
    public static AuthRepositoryImpl newInstance(AuthLocalDataSource localData, PreferencesDataSource preferences) {
        return new AuthRepositoryImpl(localData, preferences);
    }
}
