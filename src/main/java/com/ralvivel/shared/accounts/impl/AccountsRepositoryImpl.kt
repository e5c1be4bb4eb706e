/*
 * Implements AccountsRepository by setting a flag in PreferencesDataSource, which it gets through
 * constructor injection.
 */
package com.ralvivel.shared.accounts.impl

import com.ralvivel.shared.accounts.api.AccountsRepository
import com.ralvivel.shared.preferences.api.PreferencesDataSource
import javax.inject.Inject

class AccountsRepositoryImpl @Inject constructor(
    private val preferencesDataSource: PreferencesDataSource,
) : AccountsRepository {

    override suspend fun setTooltipsShown() {
        // Only assigns a property, so nothing inside actually suspends despite the suspend
        // signature.
        preferencesDataSource.accountsTooltipsShown = true
    }
}
