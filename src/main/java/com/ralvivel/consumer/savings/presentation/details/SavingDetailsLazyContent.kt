/*
 * Builds the scrolling body of the saving detail screen as a LazyColumn whose rows are picked from
 * flags on UiSavingDetail. invoke hosts the column inside a BoxScope with the scroll state passed
 * in and fixed spacing between rows, and buildSavingDetailItems decides which rows are emitted and
 * in what order. The top bar row, the transactions row and the nav bar spacer are always emitted;
 * every other row depends on isRegularPlan, showRecurringDeposit, showRecurringBankDeposit,
 * isLoadingWallet or showGoal.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail

internal class SavingDetailsLazyContent(
    private val scrollState: LazyListState,
    private val activity: SavingDetailsActivity,
    private val uiState: UiSavingDetail,
) {
    @Composable
    operator fun BoxScope.invoke() {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = scrollState,
            verticalArrangement = Arrangement.spacedBy(space = dimensionResource(R.dimen.spacing_4)),
            content = remember(activity, uiState) {
                { buildSavingDetailItems(uiState, activity) }
            },
        )
    }

    private fun LazyListScope.buildSavingDetailItems(
        uiState: UiSavingDetail,
        activity: SavingDetailsActivity,
    ) {
        item {
            // Each row object is built and then called with this, the LazyItemScope of its item.
            SavingsDetailTopBarItem(activity, uiState)(this)
        }
        if (!uiState.isRegularPlan) {
            item {
                EarningsWidgetItem(uiState)(this)
            }
        }
        // The manual row appears only when showRecurringDeposit is false.
        if (!uiState.showRecurringDeposit) {
            item {
                RecurringDepositManualItem(activity)(this)
            }
        }
        // The auto row needs both conditions: showRecurringBankDeposit true and isRegularPlan
        // false.
        if (uiState.showRecurringBankDeposit && !uiState.isRegularPlan) {
            item {
                RecurringDepositAutoItem(activity)(this)
            }
        }
        // Example: isLoadingWallet true and isRegularPlan false hides the automations row; a
        // regular plan shows it even while the wallet loads.
        if (!uiState.isLoadingWallet || uiState.isRegularPlan) {
            // recurringAmount is read once while the list is built, not when the item composes.
            val recurringAmount = uiState.recurringAmount
            item {
                SavingDetailsAutomationsItem(uiState, recurringAmount, activity)(this)
            }
        }
        if (uiState.showGoal) {
            item {
                SavingDetailsProgressItem(uiState, activity)(this)
            }
        }
        if (uiState.isRegularPlan) {
            item {
                SavingDetailsBoostErrorItem(uiState, activity)(this)
            }
        }
        item {
            SavingDetailsTransactionsItem(uiState, activity)(this)
        }
        // This condition is the reverse of the boost row's, so a given plan gets either the boost
        // row or the disclaimer row.
        if (!uiState.isRegularPlan) {
            item { SavingDetailsDisclaimer() }
        }
        item { SavingDetailsNavBarSpacer() }
    }
}
