/*
 * Builds the recent-activity card. It shows up to the first three transactions from UiSavingDetail
 * in ActivitiesWidgetCard, along with flags for loading and amount visibility. Tapping a
 * transaction sends its id to the viewModel. Tapping "see all" sends the plan type and name.
 */
package com.ralvivel.consumer.savings.presentation.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.savings.presentation.details.model.DetailInvestmentUserAction
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail
import com.ralvivel.shared.invest.ui.components.ActivitiesWidgetCard

class SavingDetailsTransactionsItem(
    private val uiState: UiSavingDetail,
    private val activity: SavingDetailsActivity
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {
        // This is taken from the full list, but it matches the shortened list, since take(3) of a
        // non-empty list is never empty.
        val hasTransactions = uiState.transactions.isNotEmpty()
        val showLoadingTransaction = uiState.showLoadingTransaction
        // take(3) keeps list order. For example, five transactions give the first three, two give
        // both, and none give an empty list.
        val transactions = uiState.transactions.take(3)
        val isContentVisible = uiState.amountsVisible
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
        // uiState is part of the key because the lambda reads isRegularPlan and name. With
        // activity as the only key, the lambda would keep sending the values from the first state
        // it captured.
        val onSeeAllClicked = remember(activity, uiState) {
            {
                activity.viewModel.onUser(
                    DetailInvestmentUserAction.SeeAllTransactionsClicked(
                        isRegularPlan = uiState.isRegularPlan,
                        name = uiState.name,
                    )
                )
            }
        }
        // Only the tapped transaction's id goes into the action and no uiState is read, so
        // activity alone is enough as the key.
        val onTransactionClicked = remember(activity) {
            { id: String -> activity.viewModel.onUser(DetailInvestmentUserAction.TransactionClicked(id)) }
        }
        ActivitiesWidgetCard(
            transactions = transactions,
            onSeeAllClick = onSeeAllClicked,
            onTransactionClick = onTransactionClicked,
            modifier = modifier,
            isProcessing = showLoadingTransaction,
            hasSomeTransaction = hasTransactions,
            isAmountVisible = isContentVisible,
        )
    }
}
