/*
 * Collects inset values from a flow and copies each one's top value into the stores view model's
 * UI state as topInset.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.stores.home.models.StoresState
import com.ralvivel.shared.main.api.models.MainInsets
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class HomeInsetsCollector(
    private val viewModel: StoresViewModel,
) : FlowCollector<MainInsets> {
    override suspend fun emit(value: MainInsets) {
        // update re-applies the copy if another writer changes the state at the same time, so
        // other fields are kept.
        viewModel._uiState.update { currentState: StoresState ->
            currentState.copy(topInset = value.top)
        }
    }
}
