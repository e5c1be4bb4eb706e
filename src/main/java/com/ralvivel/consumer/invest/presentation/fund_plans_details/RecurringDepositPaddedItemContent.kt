package com.ralvivel.consumer.invest.presentation.fund_plans_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundPlanDetailsAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.invest.ui.components.RecurringDepositWidget

internal class RecurringDepositPaddedItemContent(private val onUser: (FundPlanDetailsAction) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // Same widget as RecurringDepositItemContent, but the bank variant, and the action
        // built with true, so the two variants send actions that can be told apart.
        RecurringDepositWidget(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),

            onClick = remember(onUser) {
                { onUser(FundPlanDetailsAction.RecurringDepositClicked(true)) }
            },
            bankRecurring = true,
        )
    }
}
