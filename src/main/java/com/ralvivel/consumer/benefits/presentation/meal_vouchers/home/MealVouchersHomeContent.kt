/*
 * Hosts the meal vouchers home screen inside a modal bottom sheet, collecting the view model's UI
 * state and one-off events. When the activity's event handling passes back a BenefitsActivity, it
 * is stored in selectedActivity and the sheet is shown. The sheet content reads that same holder,
 * and back presses go through MealVouchersHomeHideSheet.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import kotlinx.coroutines.launch

@Composable
fun MealVouchersHomeContent(activity: MealVouchersHomeActivity) {
    val coroutineScope = rememberCoroutineScope()
    val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
    // The holder itself, not its value, goes to the sheet content, so a write from the event
    // callback recomposes whoever reads value.
    val selectedActivity = remember { mutableStateOf<BenefitsActivity?>(null) }

    // With half-expansion skipped, show() opens the sheet straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Remembered so BackHandler keeps a stable callback; the launched work is cancelled when this
    // content leaves composition. Back hides the sheet, then closes the screen.
    val onHandleBackPress: () -> Unit =
        remember(coroutineScope, sheetState, activity) {
            { coroutineScope.launch { MealVouchersHomeHideSheet(sheetState, activity).invoke(this) } }
        }
    BackHandler(onBack = onHandleBackPress)

    val events = activity.viewModel.events
    // The keyed remember keeps one lambda for CollectEventsWithLifecycle until the activity, scope
    // or sheet state changes.
    val onEvent = remember(activity, coroutineScope, sheetState) {
        {
            event: MealVouchersHomeEvent ->
                activity.onEvent(event) { content: BenefitsActivity ->
                    selectedActivity.value = content
                    coroutineScope.launch { MealVouchersHomeShowSheet(sheetState).invoke(this) }
                }
        }
    }

    CollectEventsWithLifecycle(events, onEvent)

    StandardBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            with(MealVouchersHomeSelectedActivityContent(selectedActivity)) { invoke() }
        },
    ) {
        // Reading the state here re-runs HomeMV whenever the UI state changes.
        activity.HomeMV(uiState)
    }
}
