/*
 * Handles main-screen UI events for the profile. A reselected tab asks the screen to scroll to the
 * top. A new intent whose extras carry a transactionId opens that transaction's detail through
 * TransactionDetailAction, with errors passed to NoOpErrorHandler. Any other event is ignored.
 */
package com.ralvivel.consumer.profile

import androidx.lifecycle.viewModelScope
import com.ralvivel.consumer.extensions.toMapBundle
import com.ralvivel.consumer.profile.models.ProfileEvent
import com.ralvivel.shared.main.api.models.MainUiEvent
import kotlinx.coroutines.flow.FlowCollector

internal class HomeUiEventCollector(
    private val viewModel: ProfileViewModel,
) : FlowCollector<MainUiEvent> {
    override suspend fun emit(value: MainUiEvent) {
        if (value == MainUiEvent.TabItemReselected) {
            viewModel._events.send(ProfileEvent.ScrollToTop)
            return
        }
        if (value is MainUiEvent.NewIntentReceived) {
            // An intent without a transactionId extra returns here, so the event bus is cleared
            // only when a detail action was dispatched.
            val transactionId = value.extrasJson.toMapBundle().getString("transactionId") ?: return
            viewModel.run(
                viewModel.viewModelScope,
                { TransactionDetailAction(viewModel, transactionId)() },
                { NoOpErrorHandler()(it) },
            )
            viewModel.mainEventBus.clear()
        }
    }
}
