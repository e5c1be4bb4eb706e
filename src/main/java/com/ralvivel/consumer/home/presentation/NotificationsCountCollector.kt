/*
 * Collects notification counts and writes each emitted value into the home UI state as
 * notificationsCount, replacing the previous value.
 */
package com.ralvivel.consumer.home.presentation

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class NotificationsCountCollector(private val viewModel: HomeViewModel) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        viewModel._uiState.update {
            it.copy(
                notificationsCount = value,
            )
        }
    }
}
