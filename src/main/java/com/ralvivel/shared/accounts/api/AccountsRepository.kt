/*
 * Contract with one suspending action that marks the accounts tooltips as shown.
 */
package com.ralvivel.shared.accounts.api

interface AccountsRepository {
    suspend fun setTooltipsShown()
}
