/*
 * Renders a home-screen card from a RequiredActionsUiState and forwards its button taps to the
 * caller's lambdas. The outer composable wraps the content in a borderless SatisCard with the
 * secondary card background. The inner column stacks a title row, an optional progress bar, the
 * non-empty texts and up to two buttons. Card clickability and the chevron both follow
 * showChevron, so the card shows the chevron exactly when it has a click handler. Neither
 * composable keeps state of its own; everything comes from uiState.
 */
package com.ralvivel.consumer.home.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.icon.RegularChevronRightIcon
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallPrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.SmallSecondaryStandardButton
import com.ralvivel.consumer.composables.progress.ProgressBarDefaults
import com.ralvivel.consumer.composables.progress.StandardProgressBar
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.customer.usecase.required_actions.RequiredActionsUiState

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
        containerColor = colorResource(id = R.color.bg_card_secondary),
        hasBorder = false,
        onClick = onClick.takeIf { uiState.showChevron },
    ) {
        RequiredActionsCardContent(
            uiState = uiState,
            onVerifyClick = onVerifyClick,
            onContactClick = onContactClick,
        )
    }
}

/**
 * The card's texts: the title (with a chevron when the card opens more), the subtitle, the
 * activation progress, the longer text and the promo text, then the verify and contact buttons
 * when they have a label. The verify button shows its loader while the action runs.
 */
@Composable
private fun RequiredActionsCardContent(
    uiState: RequiredActionsUiState,
    onVerifyClick: () -> Unit,
    onContactClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = uiState.title,
                modifier = Modifier.weight(1f),
                style = SatisTheme.typography.mosaicoTitleXxs.copy(color = colorResource(R.color.text_color_title)),
            )
            if (uiState.showChevron) RegularChevronRightIcon()
        }
        // The progress bar is drawn only when progressValue is non-null, and the value is passed
        // through unchanged.
        uiState.progressValue?.let {
            StandardProgressBar(progress = it, colors = ProgressBarDefaults.primaryColors, modifier = Modifier.fillMaxWidth())
        }
        // Empty strings are filtered out so they don't produce blank Text entries. The fixed order
        // is subtitle, longText, promoText. For example, with only promoText set, exactly one Text
        // is drawn.
        listOf(uiState.subtitle, uiState.longText, uiState.promoText).filter { it.isNotEmpty() }.forEach {
            Text(
                text = it,
                style = SatisTheme.typography.mosaicoBodySm.copy(color = colorResource(R.color.text_color_body)),
            )
        }
        // The button row is emitted even when both labels are empty.
        Row(horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2))) {
            // An empty label hides the button entirely, and verifyButtonLoading comes straight
            // from the state.
            if (uiState.verifyButtonText.isNotEmpty()) {
                SmallPrimaryStandardButton(
                    text = uiState.verifyButtonText,
                    loading = uiState.verifyButtonLoading,
                    onClick = onVerifyClick,
                )
            }
            // The contact button has no loading flag, so it calls onContactClick directly.
            if (uiState.contactButtonText.isNotEmpty()) {
                SmallSecondaryStandardButton(text = uiState.contactButtonText, onClick = onContactClick)
            }
        }
    }
}

@Preview
@Composable
private fun RequiredActionsCardPreview() {
    SatisTheme {
    }
}
