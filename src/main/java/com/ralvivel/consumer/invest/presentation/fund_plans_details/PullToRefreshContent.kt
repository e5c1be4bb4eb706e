/*
 * Renders the scrollable body of the fund plan details screen as an object that can be passed
 * wherever a composable BoxScope lambda is expected. While uiState.isLoading is true, a full-size
 * LoadingBox is shown instead of the list. Otherwise a LazyColumn lays out the sections in a fixed
 * order, and some of them are added only when flags on uiState allow. User actions from the
 * sections go back through onUser.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.composables.progress.LoadingBox
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.resources.R

/**
 * Implements the BoxScope receiver function type, so the instance can be handed straight to a
 * content slot; the receiver arrives as the invoke parameter and is not used.
 */
internal class PullToRefreshContent(
    private val uiState: UiFundPlanDetail,
    private val scrollState: LazyListState,
    private val onUser: (FundPlanDetailsAction) -> Unit,
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(pullToRefreshBox: BoxScope) {
        if (uiState.isLoading) {
            LoadingBox(Modifier.fillMaxSize())
        } else {
            // The caller supplies scrollState, so the list position is held outside this object
            // and is not lost when a new instance is built from newer state.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = scrollState,
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4))
            ) {
                item {
                    FundPlanHeaderItem(uiState, onUser)
                }
                item {
                    FundPlanInfoItem(uiState)
                }
                if (!uiState.showRecurringDeposit) {
                    item {
                        RecurringDepositItem(onUser)
                    }
                }
                if (uiState.showRecurringBankDeposit) {
                    item {
                        RecurringBankDepositItem(onUser)
                    }
                }
                // The amount row is left out until the wallet has loaded; recurringAmount is read
                // while the list is built, not when the item composes.
                if (!uiState.isLoadingWallet) {
                    val recurringAmount = uiState.recurringAmount
                    item {
                        RecurringAmountItem(uiState, recurringAmount, onUser)
                    }
                }
                if (uiState.showGoal) {
                    item {
                        GoalItem(uiState, onUser)
                    }
                }
                item {
                    FundPlanActionsItem(uiState, onUser)
                }
                item {
                    DepositAndWithdrawAction()
                }
                item {
                    FundInfo()
                }
            }
        }
    }
}
