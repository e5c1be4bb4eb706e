package com.ralvivel.consumer.budget.presentation.rules

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.resources.R

@Composable
private fun BudgetRulesBody(activity: BudgetRulesActivity, innerPadding: PaddingValues, uiState: BudgetRulesUi) {
    // The inner padding is applied first, so the spacing added below sits inside it.
    val modifier = Modifier
        .fillMaxSize()
        .padding(innerPadding)
    val verticalSpacing = dimensionResource(R.dimen.spacing_2)
    // Content gets spacing_4 horizontally and spacing_2 vertically, on top of the inner padding.
    activity.BudgetRulesContent(
        modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_4),
            vertical = verticalSpacing
        ),
        uiState
    )
}
