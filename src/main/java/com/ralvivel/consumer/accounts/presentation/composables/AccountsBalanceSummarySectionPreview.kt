/*
 * Renders a design-time preview of AccountsBalanceSummaryItem in four budget states stacked in one
 * column: weekly budget set, monthly budget at zero, no budget, and teen. The teen row is the only
 * one that passes null for both click handlers; the other three pass empty lambdas.
 */
package com.ralvivel.consumer.accounts.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.resources.R

/**
 * Only the IDE preview tool renders this. showBackground draws an opaque backdrop so the item's
 * colours read as they would on screen, and private keeps production code from calling it.
 */
@Preview(showBackground = true)
@Composable
private fun AccountsBalanceSummarySectionPreview() {
    // The same spacing_4 dimension serves as the outer padding and as the gap between items, so
    // changing it resizes both. Alignment.Start keeps each item at the left edge instead of
    // centring it.
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_4)),
        horizontalAlignment = Alignment.Start
    ) {
        // Balance with a weekly budget set
        AccountsBalanceSummaryItem(
            amountDisplayMoney = Money(125050, "EUR"),
            budgetState = BudgetState.Set(Money(200000, "EUR"), "WEEK"),
            onClick = {},
            onSetBudgetClick = {}
        )
        // Balance with a monthly budget set at zero euro
        AccountsBalanceSummaryItem(
            amountDisplayMoney = Money(125050, "EUR"),
            budgetState = BudgetState.Zero(Money(0, "EUR"), "MONTH"),
            onClick = {},
            onSetBudgetClick = {}
        )
        // Balance without any budget set
        AccountsBalanceSummaryItem(
            amountDisplayMoney = Money(125050, "EUR"),
            budgetState = BudgetState.NotSet,
            onClick = {},
            onSetBudgetClick = {}
        )
        // Teen
        AccountsBalanceSummaryItem(
            amountDisplayMoney = Money(50000, "EUR"),
            budgetState = BudgetState.Teen,
            onClick = null,
            onSetBudgetClick = null
        )
    }
}
