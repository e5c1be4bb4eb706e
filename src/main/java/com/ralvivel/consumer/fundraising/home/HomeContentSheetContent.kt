/*
 * Fills a bottom sheet column with the share sheet for the fund held in selectedFund, which
 * showShareFundSheet sets just before it opens the sheet. Reading selectedFund.value during
 * composition ties the sheet's content to that state. Both callbacks launch a coroutine in
 * coroutineScope and pass the sheet state, activity and selected fund to a handler, so the tap
 * returns at once while the handler runs.
 */
package com.ralvivel.consumer.fundraising.home

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ralvivel.consumer.composables.button.ShareMenuOption
import com.ralvivel.consumer.fundraising.composables.ShareFundBottomSheet
import com.ralvivel.consumer.fundraising.home.model.FundState
import com.ralvivel.consumer.fundraising.model.UiFund
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class HomeContentSheetContent(
    private val uiState: FundState,
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
    private val activity: HomeActivity,
    private val selectedFund: MutableState<UiFund?>,
) {

    @Composable
    fun ColumnScope.Content() {
        // isPrintLoading is read from uiState on every composition, so the print button follows
        // the current state.
        ShareFundBottomSheet(
            fund = selectedFund.value,
            isPrintLoading = uiState.isPrintButtonLoading,
            onOptionSelected = remember(coroutineScope, sheetState, activity) {
                { option: ShareMenuOption ->
                    coroutineScope.launch {
                        handleShareMenuOption(
                            sheetState = sheetState,
                            activity = activity,
                            option = option,
                            selectedFund = selectedFund,
                        )
                    }
                    // Without this the lambda would return the Job from launch, so ending on Unit
                    // keeps its result Unit.
                    Unit
                }
            },
            onShare = remember(coroutineScope, activity, sheetState) {
                {
                    coroutineScope.launch {
                        handleFundSheetAction(
                            activity, sheetState, selectedFund
                        )
                    }
                    Unit
                }
            }
        )
    }
}
