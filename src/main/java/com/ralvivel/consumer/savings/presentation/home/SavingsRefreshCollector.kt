/*
 * Turns a Boolean flag stream into savings refreshes: each true value sends SavingsAction.Refresh
 * to the view model, then resets "refresh_savings" in the back stack entry's saved state.
 */
package com.ralvivel.consumer.savings.presentation.home

import androidx.navigation.NavBackStackEntry

import com.ralvivel.consumer.savings.presentation.home.model.SavingsAction

import kotlinx.coroutines.flow.FlowCollector

class SavingsRefreshCollector(
    private val viewModel: SavingsViewModel,
    private val navBackStackEntry: NavBackStackEntry,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false value does nothing; only true triggers the refresh and the reset.
        if (value) {
            viewModel.onUser(SavingsAction.Refresh)
            // Clear the flag so the refresh is not triggered again
            navBackStackEntry.savedStateHandle["refresh_savings"] = false
        }
    }
}
