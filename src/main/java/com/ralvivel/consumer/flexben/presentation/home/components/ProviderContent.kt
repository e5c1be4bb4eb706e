/*
 * Draws a titled section: a header row with the title and a "see all" ghost button, a gap, then a
 * horizontally scrolling strip of fixed-width activity cards. Data flows one way, from the
 * `activities` list into cards, and clicks flow back out through the two callbacks. The only state
 * held here is the strip's scroll position. A preview renders the section with no activities.
 */
package com.ralvivel.consumer.flexben.presentation.home.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.ButtonSizesDefaults
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonColors
import com.ralvivel.consumer.composables.mosaico.button.model.ButtonState
import com.ralvivel.consumer.composables.mosaico.button.standard.BaseStandardButton
import com.ralvivel.consumer.flexben.presentation.composables.ActivityCard
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.flexben.api.extension.getOriginalImageUrl
import com.ralvivel.shared.flexben.api.models.FlexbenActivity

/**
 * Holds no data of its own: the caller supplies the title and list and handles both clicks.
 * `onActivityClick` gets the tapped activity and its position in `activities`, so tapping the
 * third card passes index 2. The `modifier` parameter reaches only the outer Column, not the inner
 * rows.
 */
@Composable
fun ProviderContent(
    modifier: Modifier = Modifier,
    title: String,
    activities: List<FlexbenActivity>,
    onSeeAllClick: () -> Unit,
    onActivityClick: (FlexbenActivity, Int) -> Unit
) {
    // Stacks the header, the spacer and the card strip top to bottom, all aligned to the start
    // edge.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header fills the width and is inset by spacing_4 on both sides, the same inset the
        // card strip uses, so the title lines up with the first card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With `weight(1f)` the Row measures the button first and gives the title only the
            // width left over. A long title then shrinks within that space instead of pushing the
            // button out of the row.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                style = SatisTheme.typography.titleMedium
            )

            // Zero horizontal padding and no border keep the ghost button's text and
            // chevron tight to its bounds. Its end edge stays on the row's padding.
            BaseStandardButton(
                modifier = Modifier
                    .padding(start = dimensionResource(R.dimen.spacing_4))
                    .maestroTag("general_see_all"),
                text = stringResource(R.string.general_see_all),
                trailingIcon = painterResource(R.drawable.ic_chevron_right_16),
                sizes = ButtonSizesDefaults.small.copy(standardHorizontalPadding = 0.dp),
                colors = ButtonColors(
                    contentDefault = colorResource(R.color.action_color_ghost_elements),
                    backgroundDefault = colorResource(R.color.transparent),
                    backgroundPressed = colorResource(R.color.action_color_ghost_bg_pressed)
                ),
                states = listOf(
                    ButtonState.Disabled,
                    ButtonState.Pressed,
                    ButtonState.Loading,
                    ButtonState.Hover
                ),
                borderWidth = 0.dp,
                textStyle = SatisTheme.typography.bodyMedium.copy(
                    color = colorResource(R.color.txt_copy_paragraph),
                    fontWeight = FontWeight.Medium,
                    lineHeight = 18.sp
                ),
                onClick = onSeeAllClick
            )
        }

        // Separates the header from the strip by the same spacing_4 used for the horizontal
        // insets.
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

        // The padding comes after `horizontalScroll`, so it belongs to the scrolled content. The
        // first card starts inset, but once scrolled the cards can slide to the screen edge. Cards
        // sit spacing_2 apart and align to the top, so cards of different heights share a top
        // edge.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(horizontal = dimensionResource(R.dimen.spacing_4)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_2)),
            verticalAlignment = Alignment.Top
        ) {
            // Every card is composed at once, not lazily, and each is fixed at 160dp wide. An
            // empty list leaves only the padding. Each click lambda captures its own `activity`
            // and `index` from this loop.
            activities.forEachIndexed { index, activity ->
                ActivityCard(
                    modifier = Modifier.width(160.dp),
                    imageUrl = activity.getOriginalImageUrl(),
                    name = activity.label,
                    category = activity.category.label,
                    onClick = { onActivityClick(activity, index) }
                )
            }
        }
    }
}

/**
 * Uses an empty list, so it shows the header and an empty strip, not cards.
 */
@Preview
@Composable
private fun ProviderContentPreview() {
    // Wraps the section in the app theme that its `SatisTheme.typography` styles come from.
    SatisTheme {
        // Passes no-op callbacks, so clicks in the preview do nothing.
        ProviderContent(
            modifier = Modifier.fillMaxWidth(),
            title = "Activities",
            activities = emptyList(),
            onSeeAllClick = {},
            onActivityClick = { _, _ -> }
        )
    }
}
