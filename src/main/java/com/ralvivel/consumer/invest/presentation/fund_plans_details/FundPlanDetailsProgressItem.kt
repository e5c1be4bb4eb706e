/*
 * Renders a fund plan's progress toward its goal as a full-width clickable card in a lazy list. It
 * reads amounts, currency and visibility from the UiFundPlanDetail snapshot given at construction
 * and reports a tap as ProgressWidgetClicked through onUser.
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
import com.ralvivel.shared.invest.ui.components.ProgressWidgetCard

class FundPlanDetailsProgressItem(
    private val uiState: UiFundPlanDetail,
    private val onUser: (FundPlanDetailsAction) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        // A null progress is passed as 0.0f, so a plan with no progress value draws as empty
        // instead of needing a nullable input. The other amount fields are passed through
        // unchanged.
        ProgressWidgetCard(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            progress = uiState.progress ?: 0.0f,
            amountUnit = uiState.amountUnit,
            currency = uiState.currency,
            goalAmountUnit = uiState.goalAmountUnit,
            onClick = { onUser(FundPlanDetailsAction.ProgressWidgetClicked) },
            amountsVisible = uiState.amountsVisible
        )
    }
}
