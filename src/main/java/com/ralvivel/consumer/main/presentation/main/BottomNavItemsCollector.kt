/*
 * Stores each built list of bottom navigation items in the UI state and refreshes the start
 * destination from the view model in the same atomic update.
 */
package com.ralvivel.consumer.main.presentation.main

import com.ralvivel.consumer.main.presentation.tabs.navigation.MainBottomNavItem
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class BottomNavItemsCollector(
    private val viewModel: MainViewModel
) : FlowCollector<List<MainBottomNavItem>> {
    override suspend fun emit(value: List<MainBottomNavItem>) {
        viewModel._uiState.update {
            it.copy(
                bottomNavItems = value,
                startDestination = viewModel.getStartDestinationOrDefault()
            )
        }
    }
}
