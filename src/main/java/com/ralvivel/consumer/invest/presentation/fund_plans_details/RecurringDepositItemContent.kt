/*
 * Shows the recurring-deposit widget as a full-width lazy list item and turns each click into a
 * RecurringDepositClicked action sent to onUser.
 */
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

internal class RecurringDepositItemContent(private val onUser: (FundPlanDetailsAction) -> Unit) {
    @Composable
    operator fun LazyItemScope.invoke() {
        // The click lambda is remembered with onUser as its key, so recompositions reuse one
        // lambda until a different callback arrives. Here the action is built with no argument,
        // while RecurringDepositPaddedItemContent passes true.
        RecurringDepositWidget(
            onClick = remember(onUser) {
                { onUser(FundPlanDetailsAction.RecurringDepositClicked()) }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
        )
    }
}
