/*
 * Renders the export screen from the activity's view model. UI state and one-off events are
 * collected with lifecycle awareness. Each event goes to activity.onEvent along with callbacks
 * that show or hide the bottom sheet on a composition-scoped coroutine.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.compose.material3.SheetState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ExportTransactionsContent(
    private val activity: ExportTransactionsActivity,
) {

    @Composable
    fun Content() {
        val scope = rememberCoroutineScope()
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        // Skipping the partially expanded state means the sheet is only ever hidden or fully
        // expanded.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Keyed on activity, scope and sheetState, so the same lambda survives recompositions and
        // is rebuilt only when one of them changes.
        val handleEvent: (ExportTransactionsEvent) -> Unit =
            remember(
                activity,
                scope,
                sheetState,
            ) {
                { event ->
                    this.handleEvent(scope, sheetState, event)
                }
            }

        activity.viewModel.events.CollectEventsWithLifecycle(handleEvent)


        activity.ExportTransactionsScreen(uiState, sheetState)
    }

    private fun handleEvent(scope: CoroutineScope, sheetState: SheetState, event: ExportTransactionsEvent) {
        // The sheet's show and hide calls suspend, so each one runs in its own launched coroutine.
        activity.onEvent(
            event = event,
            showBottomSheet = { scope.launch { sheetState.show() } },
            hideBottomSheet = { scope.launch { sheetState.hide() } },
        )
    }
}
