/*
 * Draws a settings-screen block that promotes one news item: a header row with a title and a "see
 * all" text button, then a full-width news card. Data flows one way, from NewsSectionUiState into
 * the card's date, title and new badge, while taps flow back out through the two callbacks. The
 * see-all button reports a fixed SettingsKey to the shared settings handler, whereas the card
 * reports its own content id, so the caller can route the two taps differently. The composable
 * keeps no state of its own.
 */
package com.ralvivel.consumer.settings.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.SmallDefaultTextButton
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.icon.SmallChevronRightIcon
import com.ralvivel.consumer.contentcard.composables.NewsContentCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.settings.NewsSectionUiState
import com.ralvivel.consumer.settings.actions.SettingsKey
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun NewsSection(
    uiState: NewsSectionUiState,
    onSettingsItemClicked: (SettingsKey) -> Unit,
    onCardClicked: (id: String) -> Unit,
) {
    Column(
        modifier =
            Modifier.padding(
                dimensionResource(id = R.dimen.spacing_4),
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(R.string.context_menu_news_title),
                modifier = Modifier.maestroTag("context_menu_news_title"),
                style = SatisTheme.typography.mosaicoTitleXs,
            )
            // A weighted spacer in a Row takes all width left after the title and button, so the
            // button sits flush at the end edge whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))
            SmallDefaultTextButton(
                text = stringResource(R.string.benefits_section_see_all),
                modifier = Modifier.maestroTag("benefits_section_see_all"),
                iconStart = null,
                iconEnd = { SmallChevronRightIcon(color = colorResource(id = R.color.icn_over_enabled)) },
                onClick = {
                    onSettingsItemClicked(SettingsKey.NEWS_SEE_ALL)
                },
            )
        }
        // Uses the same spacing_4 step as the column padding, so the header and the card are one
        // spacing unit apart.
        Spacer(
            modifier =
                Modifier.height(
                    height = dimensionResource(id = R.dimen.spacing_4),
                ),
        )
        NewsContentCard(
            modifier = Modifier.fillMaxWidth(),
            date = uiState.contentCardUiState.config.date,
            title = uiState.contentCardUiState.config.title,
            isNew = uiState.showNewBadgeOnContentCard,
            onCardClicked = {
                onCardClicked(uiState.contentCardUiState.id)
            },
        )
    }
}

/**
 * Used only by the IDE preview; the named argument leaves every other field of NewsSectionUiState
 * at its default value.
 */
@Preview
@Composable
private fun NewsSectionPreview() {
    SatisTheme {
        // The section is shown and both callbacks do nothing, so taps change nothing.
        NewsSection(NewsSectionUiState(showNewsSection = true), {}) {}
    }
}
