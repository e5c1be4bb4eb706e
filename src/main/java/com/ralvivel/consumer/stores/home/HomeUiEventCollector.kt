/*
 * Turns main-screen UI events from a flow into stores events sent through the view model's
 * _events. A tab reselection becomes a scroll-to-top request, and a new intent has its JSON extras
 * turned into a bundle and forwarded.
 */
package com.ralvivel.consumer.stores.home

import com.ralvivel.consumer.extensions.toMapBundle
import com.ralvivel.shared.main.api.models.MainUiEvent
import kotlinx.coroutines.flow.FlowCollector

class HomeUiEventCollector(
    private val viewModel: StoresViewModel,
) : FlowCollector<MainUiEvent> {
    override suspend fun emit(value: MainUiEvent) {
        // Any other event type is ignored.
        when (value) {
            MainUiEvent.TabItemReselected -> {
                viewModel._events.send(StoreEvent.ScrollToTop)
            }

            is MainUiEvent.NewIntentReceived -> {
                val bundle = value.extrasJson.toMapBundle()
                viewModel._events.send(StoreEvent.NewIntentReceived(bundle))
            }

            else -> {}
        }
    }
}
