/*
 * Renders the fringe activities screen from the view model's UI state plus a remembered selection,
 * bottom sheet state and list scroll state, all passed to the activity's screen. Events either
 * store a selection and open the sheet or scroll the list; back hides the sheet, and reaching the
 * list end runs the end-of-list observer.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.activities

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle

import kotlinx.coroutines.launch

class FringeActivitiesContent(
    private val activity: FringeActivitiesActivity,
) {

    @Composable
    operator fun invoke() {
        val scope = rememberCoroutineScope()
        val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
        // Kept across recompositions; it stays null until an event selects an activity, and the
        // screen then reads it.
        val selectedActivity =
            remember { mutableStateOf<BenefitsActivity?>(null) }
        // Starts hidden; skipHalfExpanded lets the sheet open straight to full height.
        val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        val scrollState = rememberLazyListState()
        val endOfListReached by remember {
            derivedStateOf {
                // This is also true when the list is too short to scroll at all.
                !scrollState.canScrollForward
            }
        }
        // Reruns when the end-of-list flag flips or the UI state changes, so a list that is
        // already at its end when a page arrives is checked again.
        LaunchedEffect(key1 = endOfListReached, key2 = uiState) {
            FringeActivitiesObserverAtEndList(activity, endOfListReached, uiState)()
        }
        // Back presses run the sheet-hiding step, launched in this composition's scope.
        BackHandler {
            scope.launch {
                FringeActivitiesHidingSheet(sheetState, activity)()
            }
        }
        activity.viewModel.events.CollectEventsWithLifecycle {
            // The selection is stored before the sheet is launched, so the sheet's content is
            // ready when it opens.
            activity.onEvent(it, { activitySelected ->
                selectedActivity.value = activitySelected
                scope.launch {
                    FringeActivitiesShowingSheet(sheetState)()
                }
            }) {
                scope.launch {
                    FringeActivitiesScrollingList(scrollState)()
                }
            }
        }
        activity.ActivitiesScreen(uiState, selectedActivity, sheetState, scrollState)
    }
}
