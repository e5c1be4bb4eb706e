/*
 * Binds the saving-detail top bar to the activity, the UI state and two shared Compose states.
 * isScrolling decides visibility and is read during composition, so a change to it recomposes this
 * bar. popupOffset is written back with a new y whenever the options icon reports its position.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.IntOffset

import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

class SavingDetailsTopBarContent(
    private val activity: SavingDetailsActivity,
    private val uiState: UiSavingDetail,
    private val statusBarHeight: Int,
    private val popupTopPadding: Int,
    private val isScrolling: State<Boolean>,
    private val popupOffset: MutableState<IntOffset>,
) {
    @Composable
    operator fun invoke() {
        // onIconPositioned moves only the popup's y and keeps x. For example, yPosition 300,
        // status bar 80 and padding 16 give y 236.
        activity.SavingDetailsTopBar(
            title = uiState.name,
            isRegularPlan = uiState.isRegularPlan,
            visible = isScrolling.value,
            onMoreOptionsClick = remember(activity, uiState) {
                {
                    // Keyed on uiState as well as activity, so a new state rebuilds the handler
                    // and the flag sent with MoreOptionsClicked matches the plan being shown.
                    activity.viewModel.onUser(
                        DetailInvestmentUserAction.MoreOptionsClicked(uiState.isRegularPlan)
                    )
                }
            },
            onIconPositioned = remember(statusBarHeight, popupTopPadding) {
                { yPosition: Int ->
                    popupOffset.value = popupOffset.value.copy(
                        y = yPosition - statusBarHeight + popupTopPadding
                    )
                }
            }
        )
    }
}
