/*
 * Renders the plan's all-time and last-month profit card as one full-width lazy list item, reading
 * every value from the UiFundPlanDetail fixed at construction. Because invoke has a LazyItemScope
 * receiver, it can only be called inside a list item block.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.invest.ui.components.EarningsWidgetCard

internal class EarningsWidgetItemContent(private val uiState: UiFundPlanDetail) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The horizontal padding is the spacing_4 dimension resource, which is resolved during
        // composition.
        EarningsWidgetCard(
            allTimeEarnings = uiState.profitAllTime,
            lastMonthEarnings = uiState.profitLastMonth,
            currency = uiState.currency,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
            amountsVisible = uiState.amountsVisible,
        )
    }
}
