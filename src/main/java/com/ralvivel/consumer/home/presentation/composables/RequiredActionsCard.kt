package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.usecase.required_actions.RequiredActionsUiState

/**
 * Shows the required actions in a borderless card on the secondary card background. onClick
 * defaults to a no-op, so callers that need only the verify and contact actions can omit it.
 */
@Composable
fun RequiredActionsCard(
    uiState: RequiredActionsUiState,
    onVerifyClick: () -> Unit,
    onContactClick: () -> Unit,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    SatisCard(
        modifier = modifier,
        backgroundColor = colorResource(id = R.color.bg_card_secondary),
        showBorder = false,
    ) {
        RequiredActionsCardContent(
            uiState = uiState,
            onVerifyClick = onVerifyClick,
            onContactClick = onContactClick,
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Preview
@Composable
private fun RequiredActionsCardPreview() {
    SatisTheme {
    }
}
