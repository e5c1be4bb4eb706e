/*
 * Builds the meal-voucher activities screen in Compose. invoke reads the ViewModel's UI state and
 * remembers a hidden bottom sheet, a list scroll state and the selected activity, then passes them
 * all to the activity's ActivitiesScreen. Reaching the list's end asks the ViewModel for the next
 * page, and a back press closes the sheet before leaving. ViewModel events go to activity.onEvent
 * with two callbacks: one stores the chosen item and opens the sheet, the other jumps the list to
 * the top. The sheet and the list are moved only from coroutines started in the remembered scope.
 */
package com.ralvivel.consumer.benefits.presentation.meal_vouchers.activities

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MealVouchersActivitiesContent(private val activity: MealVouchersActivitiesActivity) {

    @Composable
    @OptIn(ExperimentalMaterialApi::class)
    operator fun invoke() {
        // Scope tied to this composition, so sheet and scroll animations started from plain
        // callbacks are cancelled when the screen leaves composition.
        val coroutineScope = rememberCoroutineScope()
        // Collects only while the lifecycle is at least started, and recomposes on each new state.
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()

        // Kept across recompositions. Null means nothing is chosen, and it is shared with the
        // sheet content through ActivitiesScreen.
        val selectedItem = remember { mutableStateOf<BenefitsActivity?>(null) }

        // With skipHalfExpanded set, show() opens the sheet fully instead of stopping at half
        // height.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)

        val listState = rememberLazyListState()
        // True once the list cannot scroll any further forward
        val isAtEnd by remember { derivedStateOf { !listState.canScrollForward } }

        // Keyed on the end state and the loaded activities, so the effect restarts when the end
        // state flips or a page arrives, with the uiState read at that moment.
        LaunchedEffect(isAtEnd, uiState.activities) {
            listEndEffect(activity, isAtEnd, uiState)
        }
        BackHandler {
            onBackPressed(coroutineScope, sheetState)
        }
        activity.viewModel.events.CollectEventsWithLifecycle { event ->
            onEventReceived(
                event = event,
                onBenefitSelected = {
                    onBenefitSelected(selectedItem, coroutineScope, sheetState, it)
                },
                scrollToStart = { scrollListToStart(coroutineScope, listState) }
            )
        }

        activity.ActivitiesScreen(
            uiState = uiState,
            selectedItem = selectedItem,
            bottomSheetState = sheetState,
            listState = listState
        )
    }

    // Asks for the next page only at the end of the list and while no load or page fetch runs.
    private fun listEndEffect(
        activity: MealVouchersActivitiesActivity,
        isAtEnd: Boolean,
        uiState: MealVouchersActivitiesUiState,
    ) {
        // For example, with isAtEnd true but isPaginating true, no request is sent. The effect
        // runs again only when isAtEnd or the activities list changes.
        if (isAtEnd && !uiState.isLoading && !uiState.isPaginating) {
            activity.viewModel.onUser(MealVouchersActivitiesAction.LoadMore)
        }
    }

    // Back closes an open sheet first; with the sheet hidden it leaves the screen.
    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun hideSheetEffect(sheetState: ModalBottomSheetState, activity: MealVouchersActivitiesActivity) {
        // hide() suspends until the closing animation ends. finish() runs only when the sheet is
        // already hidden.
        if (sheetState.isVisible) sheetState.hide() else activity.finish()
    }

    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun showSheetEffect(sheetState: ModalBottomSheetState) {
        sheetState.show()
    }

    private suspend fun scrollToStartEffect(listState: LazyListState) {
        // Jumps to the first item at once, without animation.
        listState.scrollToItem(0)
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun onBackPressed(
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState
    ) {
        // The BackHandler callback is not suspending, so hiding the sheet has to run in a launched
        // coroutine.
        scope.launch { hideSheetEffect(sheetState, activity) }
    }

    private fun onEventReceived(
        event: MealVouchersActivitiesEvent,
        onBenefitSelected: (BenefitsActivity) -> Unit,
        scrollToStart: () -> Unit
    ) {
        activity.onEvent(event, onBenefitSelected, scrollToStart)
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun onBenefitSelected(
        currentItem: MutableState<BenefitsActivity?>,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
        activity: BenefitsActivity
    ) {
        // Set before the sheet opens, so the sheet has the chosen item as it appears.
        currentItem.value = activity
        scope.launch { showSheetEffect(sheetState) }
    }

    private fun scrollListToStart(coroutineScope: CoroutineScope, listState: LazyListState) {
        coroutineScope.launch {
            scrollToStartEffect(listState)
        }
    }
}
