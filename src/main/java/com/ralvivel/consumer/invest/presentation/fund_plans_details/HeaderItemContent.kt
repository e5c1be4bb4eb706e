/*
 * Places HeaderContent as a lazy list item and passes it the captured UiFundPlanDetail and the
 * onUser action callback unchanged, so this class adds no state or logic of its own.
 */
package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail

internal class HeaderItemContent(
    private val uiState: UiFundPlanDetail,
    private val onUser: (FundPlanDetailsAction) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        HeaderContent(
            uiState = uiState,
            onUser = onUser,
        )
    }
}
