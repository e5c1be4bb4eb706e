/*
 * Builds the goal-progress card for a list item. It passes the progress, the current and goal
 * amounts, the currency and the amount visibility from UiSavingDetail into ProgressWidgetCard. A
 * tap on the card goes to the viewModel as ProgressWidgetClicked.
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
import com.ralvivel.shared.invest.ui.components.ProgressWidgetCard

class SavingDetailsProgressItem(
    private val uiState: UiSavingDetail,
    private val activity: SavingDetailsActivity,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = with(scope) {

        // A null progress becomes 0f, so the card shows empty progress instead of receiving null.
        // Nothing is clamped here, so any other value passes straight through.
        val progressPercentage = uiState.progress ?: 0f
        val amountUnit =  uiState.amountUnit
        val goalAmountUnit =  uiState.goalAmountUnit
        val currency = uiState.currency
        // The other detail items read this same amountsVisible field, so hiding amounts hides them
        // on this card too.
        val isContentVisible = uiState.amountsVisible
        val modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))

        // Keyed only on activity, because the action carries no data from uiState.
        val onClick = remember(activity) {
            { activity.viewModel.onUser(DetailInvestmentUserAction.ProgressWidgetClicked) }
        }

        ProgressWidgetCard(
            progress = progressPercentage,
            amountUnit = amountUnit,
            currency = currency,
            goalAmountUnit = goalAmountUnit,
            onClick = onClick,
            modifier = modifier,
            amountsVisible = isContentVisible
        )
    }

}
