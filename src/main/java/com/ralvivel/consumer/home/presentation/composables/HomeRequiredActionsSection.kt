package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.home.presentation.models.HomeAction
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.usecase.required_actions.RequiredActionsUiState

/**
 * Forwards each card callback to onUser as a HomeAction. The call button reports
 * RequiredActionsContactClicked, so handlers matching on the action see "contact", not "call".
 */
@Composable
internal fun HomeRequiredActionsSection(
    uiState: RequiredActionsUiState,
    onUser: (HomeAction) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3),
            ),
    ) {
        // Padding is applied to the Column, so the card fills the inner width.
        RequiredActionsCard(
            uiState = uiState,
            onVerifyClick = { onUser(HomeAction.RequiredActionsVerifyClicked) },
            onCallClick = { onUser(HomeAction.RequiredActionsContactClicked) },
            onOpenActivationFaqClick = { onUser(HomeAction.RequiredActionsActivationFaqClicked) },
        )
    }
}
