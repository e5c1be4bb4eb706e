/*
 * Shows the loyalty top bar button inside a row. It passes the button the current loyalty points,
 * a start padding taken from the spacing_4 dimension, and a flag for whether there are no points.
 */
package com.ralvivel.consumer.accounts.presentation

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.accounts.presentation.models.AccountsAction
import com.ralvivel.consumer.accounts.presentation.models.AccountsUiState
import com.ralvivel.consumer.resources.R
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTopBarButton

@Composable
internal fun RowScope.LoyaltyTopBarContent(
    uiState: AccountsUiState,
    onUser: (AccountsAction) -> Unit,
) {
    val points = uiState.loyaltyPoints
    // An empty points value counts as having no points.
    val hasNoPoints = uiState.loyaltyPoints.isEmpty()

    LoyaltyTopBarButton(
        points,
        {
            // A click on the button sends LoyaltyTopBarButtonClicked to onUser.
            onUser(AccountsAction.LoyaltyTopBarButtonClicked)
        },
        Modifier.padding(
            start = dimensionResource(R.dimen.spacing_4),
        ),
        hasNoPoints,
    )
}
