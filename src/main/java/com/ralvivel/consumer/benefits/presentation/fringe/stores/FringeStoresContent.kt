/*
 * Builds the stores screen UI by joining the activity's view model to a modal bottom sheet. The
 * view model's UI state is collected with lifecycle awareness and passed to StoresScreen. Its
 * event stream goes to the activity's onEvent, which receives one callback to show the sheet for
 * an affiliate and another to hide it. The selected affiliate and the sheet state are shared by
 * those callbacks and the screen, so the show callback sets the affiliate before it opens the
 * sheet.
 */
package com.ralvivel.consumer.benefits.presentation.fringe.stores

import androidx.activity.compose.BackHandler
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvivel.consumer.benefits.domain.models.Affiliate
import com.ralvivel.consumer.composables.CollectEventsWithLifecycle
import kotlinx.coroutines.launch

class FringeStoresContent(
    private val activity: FringeStoresActivity
) {

    @Composable
    operator fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        val fringeStoresUiState by activity.viewModel.uiState.collectAsStateWithLifecycle()

        // Kept across recompositions so the affiliate picked by an event stays available to the
        // sheet content; it is null until the first show callback.
        val selectedAffiliate = remember { mutableStateOf<Affiliate?>(null) }

        // With skipHalfExpanded set, show opens the sheet straight to full height.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )

        BackHandler(
            onBack = {
                coroutineScope.launch {
                    activity.hideSheetOnBack(bottomSheetState = bottomSheetState)
                }
            }
        )

        activity.viewModel.events.CollectEventsWithLifecycle(
            handler = {
                activity.onEvent(
                    event = it,
                    onShowBottomSheet = { affiliate ->
                        selectedAffiliate.value = affiliate
                        coroutineScope.launch {
                            bottomSheetState.show()
                        }
                    }
                ) {
                    coroutineScope.launch {
                        bottomSheetState.hide()
                    }
                }
            }
        )

        activity.StoresScreen(
            uiState = fringeStoresUiState,
            bottomSheetState = bottomSheetState,
            selectedAffiliate = selectedAffiliate
        )
    }
}
