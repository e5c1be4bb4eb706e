/*
 * Dagger module that supplies AccountsRepositoryImpl wherever AccountsRepository is requested.
 */
package com.ralvivel.shared.accounts.impl.di

import com.ralvivel.shared.accounts.api.AccountsRepository
import com.ralvivel.shared.accounts.impl.AccountsRepositoryImpl
import dagger.Binds
import dagger.Module

@Module
abstract class AccountsRepositoryModule {
    /**
     * Binds needs no body, since Dagger builds the impl through its Inject constructor.
     */
    @Binds
    abstract fun bindAccountsRepository(impl: AccountsRepositoryImpl): AccountsRepository
}
