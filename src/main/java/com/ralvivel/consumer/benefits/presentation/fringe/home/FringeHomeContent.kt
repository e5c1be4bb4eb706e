/*
 * Shows the fringe home screen beneath a modal bottom sheet, reading UI state and one-off events
 * from the activity's view model. Each event goes to activity.onEvent with three callbacks: two
 * store an affiliate or benefits activity as the selected item and show the sheet, and the third
 * hides it. The sheet's content is picked by the selected item's runtime type, and a back press
 * hides an open sheet instead of finishing the activity.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.home

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.benefits.presentation.common.ActivityDetailBottomSheet
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FringeHomeContent(
    activity: FringeHomeActivity,
) {
    val coroutineScope = rememberCoroutineScope()
    // Collection pauses while the lifecycle is below started, so uiState keeps its last value
    // until collection resumes.
    val uiState by activity.viewModel.uiState.collectAsStateWithLifecycle()
    // state needed for the bottom sheet
    val selectedItem = remember { mutableStateOf<Any?>(null) }
    // With half expansion skipped, the sheet moves only between hidden and fully expanded.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // closes the sheet if it is open, otherwise leaves the screen
    val onBack: () -> Unit = {
        coroutineScope.launch {
            // hide() suspends while it animates, so it has to run inside a launched coroutine.
            if (sheetState.isVisible) sheetState.hide() else activity.finish()
        }
    }
    BackHandler(onBack = onBack)

    // collect the one-off events sent by the view model
    CollectEventsWithLifecycle(activity.viewModel.events) { event ->
        // change the state to update the UI
        activity.onEvent(
            event,
            { affiliate: Affiliate ->
                selectedItem.value = affiliate
                // The item is stored before show() so the sheet already has its content when it
                // opens.
                coroutineScope.launch { sheetState.show() }
            },
            { item: BenefitsActivity ->
                selectedItem.value = item
                coroutineScope.launch { sheetState.show() }
            },
            { coroutineScope.launch { sheetState.hide() } }
        )
    }

    // Until an item is selected, selectedItem is null and the sheet falls back to a padded empty
    // Box.
    StandardBottomSheet(
        sheetState = sheetState,
        sheetContent = {
            when (val itemToExpand = selectedItem.value) {
                is BenefitsActivity -> ActivityDetailBottomSheet(itemToExpand)

                is Affiliate -> {
                    // Keyed on activity and item, so a newly selected affiliate gets a lambda that
                    // sends its own websiteUrl.
                    val onOpenWebsitePressed: () -> Unit = remember(activity, itemToExpand) {
                        {
                            activity.viewModel.onUser(
                                FringeHomeAction.ShowOnlineStoreDetailsButtonPressed(
                                    itemToExpand.websiteUrl
                                )
                            )
                        }
                    }
                    FringeBenefitsOnlineStoreBottomSheet(onOpenWebsitePressed)
                }

                else -> Box(modifier = Modifier.padding(200.dp))
            }
        }
    ) {
        // The screen body is drawn behind the sheet and recomposes whenever uiState changes.
        activity.HomeFringe(uiState)
    }
}
