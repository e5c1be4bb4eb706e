/*
 * Builds AccountsRepositoryImpl by calling its constructor. get reads one PreferencesDataSource
 * from the stored provider and passes it to newInstance, which calls the constructor directly.
 */
package com.ralvivel.shared.accounts.impl;

import com.ralvivel.shared.preferences.api.PreferencesDataSource;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AccountsRepositoryImpl_Factory implements Factory<AccountsRepositoryImpl> {
    private final Provider<PreferencesDataSource> preferencesDataSourceProvider;

    private AccountsRepositoryImpl_Factory(Provider<PreferencesDataSource> preferencesDataSourceProvider) {
        this.preferencesDataSourceProvider = preferencesDataSourceProvider;
    }

    @Override
    public AccountsRepositoryImpl get() {
        // Creates a new repository on every call, because the factory holds no instance between
        // calls.
        return newInstance(this.preferencesDataSourceProvider.get());
    }

    public static AccountsRepositoryImpl_Factory create(Provider<PreferencesDataSource> preferencesDataSourceProvider) {
        return new AccountsRepositoryImpl_Factory(preferencesDataSourceProvider);
    }

    /**
     * Callers that already hold a data source can use this without a provider; the value is not
     * checked for null.
     */
    public static AccountsRepositoryImpl newInstance(PreferencesDataSource preferencesDataSource) {
        return new AccountsRepositoryImpl(preferencesDataSource);
    }
}
