package com.ralvivel.consumer.benefits.presentation.meal_vouchers.home

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import kotlinx.coroutines.launch

@Composable
fun MealVouchersHomeContent(activity: MealVouchersHomeActivity) {
    val coroutineScope = rememberCoroutineScope()
    val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
    // Set before the sheet is shown, so the sheet's nested content shows the tapped activity
    // rather than a previous one.
    var selectedActivity: BenefitsActivity? by remember { mutableStateOf(null) }

    // skipHalfExpanded makes show() go straight from hidden to fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )

    // Remembered so BackHandler keeps a stable callback; the launched work is cancelled when this
    // content leaves composition.
    val onHandleBackPress: () -> Unit =
        remember(coroutineScope, sheetState, activity) {
            { coroutineScope.launch { activity.handleBackPress(sheetState) } }
        }
    BackHandler(onBack = onHandleBackPress)

    val events = activity.viewModel.events
    val onEvent = remember(activity, coroutineScope, sheetState) {
        {
            event: MealVouchersHomeEvent ->
                activity.onEvent(event) { content: BenefitsActivity ->
                    selectedActivity = content
                    // The sheet only opens after selectedActivity is updated, so its first frame
                    // shows the new item.
                    coroutineScope.launch { sheetState.show() }
                }
        }
    }

    CollectEventsWithLifecycle(events, onEvent)

    StandardBottomSheet(
        sheetState = sheetState,
        contentToNest = {
            MealVouchersHomeSheetContent(
                selectedActivity
            )
        },
        bodyContent = { MealVouchersHomeSheetDetails(activity, uiState) }
    )
}
