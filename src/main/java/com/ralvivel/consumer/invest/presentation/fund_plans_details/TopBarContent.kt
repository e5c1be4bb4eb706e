/*
 * Renders the screen's top bar with the plan name and keeps a shared popup offset in step with it.
 * Scrolling is read from a State on each composition, and the bar's reported position is written
 * back into popupOffset for other readers.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail

internal class TopBarContent(
    private val uiState: UiFundPlanDetail,
    private val onUser: (FundPlanDetailsAction) -> Unit,
    private val statusBarHeight: Int,
    private val popupTopPadding: Int,
    private val isScrolling: State<Boolean>,
    private val popupOffset: MutableState<IntOffset>,
) {
    @Composable
    operator fun invoke() {
        TopBar(
            name = uiState.name,
            isScrolling = isScrolling.value,
            onMoreOptionsClick = remember(onUser) {
                { onUser(FundPlanDetailsAction.MoreOptionsClicked) }
            },
            onPopupOffsetChange = remember(statusBarHeight, popupTopPadding) {
                {
                    // The reported value is moved into popup space by subtracting the status bar
                    // height and adding the top padding. For example, 300 with a status bar of 80
                    // and padding of 16 gives 236. Only y changes and x is kept.
                    popupOffset.value = popupOffset.value.copy(
                        y = it - statusBarHeight + popupTopPadding
                    )
                }
            },
            onUser = onUser,
        )
    }
}
