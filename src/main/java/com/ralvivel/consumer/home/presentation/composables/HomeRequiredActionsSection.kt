/*
 * Lays out the required-actions card as a full-width, padded section of the home screen and turns
 * its three callbacks into HomeAction values sent through onUser.
 */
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
 * Forwards each card callback to onUser as a HomeAction; a tap on the card itself opens the
 * activation FAQ.
 */
@Composable
internal fun HomeRequiredActionsSection(
    uiState: RequiredActionsUiState,
    onUser: (HomeAction) -> Unit,
) {
    // The horizontal inset uses spacing_4 and the vertical inset uses spacing_3, both read from
    // dimension resources.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_3),
            ),
    ) {
        // The card gets uiState unchanged, and this section holds no state of its own. Every
        // rendering decision stays with the card, and every reaction stays with whoever handles
        // onUser.
        RequiredActionsCard(
            uiState = uiState,
            onVerifyClick = { onUser(HomeAction.RequiredActionsVerifyClicked) },
            onContactClick = { onUser(HomeAction.RequiredActionsContactClicked) },
            onClick = { onUser(HomeAction.RequiredActionsActivationFaqClicked) },
        )
    }
}
