/*
 * Renders a fund plan's recent activity as a full-width card in a lazy list, built from the
 * UiFundPlanDetail snapshot passed in at construction. Taps are turned into FundPlanDetailsAction
 * values and forwarded through onUser, so the item keeps no state of its own.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.invest.ui.components.ActivitiesWidgetCard

class FundPlanDetailsActivitiesItem(
    private val uiState: UiFundPlanDetail,
    private val onUser: (FundPlanDetailsAction) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // Only the first three transactions are shown, but hasSomeTransaction checks the whole
        // list. With 7 transactions the card gets 3 items and true, and with none it gets 0 items
        // and false. See-all sends the plan name, while a single tap sends the tapped transaction.
        ActivitiesWidgetCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            transactions = uiState.transactions.take(3),
            hasSomeTransaction = uiState.transactions.isNotEmpty(),
            isProcessing = uiState.showLoadingTransaction,
            isAmountVisible = uiState.amountsVisible,
            onSeeAllClick = { onUser(FundPlanDetailsAction.SeeAllTransactionsClicked(uiState.name)) },
            onTransactionClick = { onUser(FundPlanDetailsAction.TransactionClicked(it)) }
        )
    }
}
