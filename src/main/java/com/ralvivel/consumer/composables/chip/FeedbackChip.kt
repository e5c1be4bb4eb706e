/*
 * Renders a short text label inside a pill-shaped, tinted surface to show positive, warning or
 * negative feedback. The public functions are layered: each Regular or Small variant fixes the
 * size by passing ChipDefaults.regularDimens or smallDimens, and each Positive, Warning or
 * Negative variant fixes the palette from ChipDefaults. Every path ends in FeedbackChip, which
 * does all the drawing. RegularFeedbackChip and SmallFeedbackChip skip the palette layer so a
 * caller can supply its own ChipColors. No state is held, and text and modifier are passed down
 * unchanged at each step.
 */
package com.ralvivel.consumer.composables.chip

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RegularPositiveFeedbackChip(
    text: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier reaches the outer Surface untouched, so any size or placement it sets
    // applies to the whole pill.
    PositiveFeedbackChip(
        text = text,
        dimens = ChipDefaults.regularDimens,
        modifier = modifier
    )
}

@Composable
fun SmallPositiveFeedbackChip(
    text: String,
    modifier: Modifier = Modifier
) {
    PositiveFeedbackChip(
        text = text,
        dimens = ChipDefaults.smallDimens,
        modifier = modifier
    )
}

/**
 * This middle layer lets the caller choose the dimens while the palette stays fixed to
 * positiveColors; the warning and negative versions below follow the same pattern with their own
 * colours.
 */
@Composable
fun PositiveFeedbackChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier
) {
    FeedbackChip(
        text = text,
        colors = ChipDefaults.positiveColors,
        dimens = dimens,
        modifier = modifier
    )
}

@Composable
fun RegularWarningFeedbackChip(
    text: String,
    modifier: Modifier = Modifier
) {
    WarningFeedbackChip(
        text = text,
        dimens = ChipDefaults.regularDimens,
        modifier = modifier
    )
}

@Composable
fun SmallWarningFeedbackChip(
    text: String,
    modifier: Modifier = Modifier
) {
    WarningFeedbackChip(
        text = text,
        dimens = ChipDefaults.smallDimens,
        modifier = modifier
    )
}

@Composable
fun WarningFeedbackChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier
) {
    FeedbackChip(
        text = text,
        colors = ChipDefaults.warningColors,
        dimens = dimens,
        modifier = modifier
    )
}

@Composable
fun RegularNegativeFeedbackChip(
    text: String,
    modifier: Modifier = Modifier
) {
    NegativeFeedbackChip(
        text = text,
        dimens = ChipDefaults.regularDimens,
        modifier = modifier
    )
}

@Composable
fun SmallNegativeFeedbackChip(
    text: String,
    modifier: Modifier = Modifier
) {
    NegativeFeedbackChip(
        text = text,
        dimens = ChipDefaults.smallDimens,
        modifier = modifier
    )
}

@Composable
fun NegativeFeedbackChip(
    text: String,
    dimens: ChipDimens,
    modifier: Modifier = Modifier
) {
    FeedbackChip(
        text = text,
        colors = ChipDefaults.negativeColors,
        dimens = dimens,
        modifier = modifier
    )
}

/**
 * Lets a caller with a custom ChipColors keep the preset regular sizing without going through a
 * tone-specific wrapper.
 */
@Composable
fun RegularFeedbackChip(
    text: String,
    colors: ChipColors,
    modifier: Modifier = Modifier
) {
    FeedbackChip(
        text = text,
        colors = colors,
        dimens = ChipDefaults.regularDimens,
        modifier = modifier
    )
}

@Composable
fun SmallFeedbackChip(
    text: String,
    colors: ChipColors,
    modifier: Modifier = Modifier
) {
    FeedbackChip(
        text = text,
        colors = colors,
        dimens = ChipDefaults.smallDimens,
        modifier = modifier
    )
}

/**
 * This is the only function here that emits UI, and every other chip function delegates to it. The
 * modifier goes on the Surface rather than the Row, so outer modifiers size and place the whole
 * pill while the dimens padding stays inside the coloured background.
 */
@Composable
fun FeedbackChip(
    text: String,
    colors: ChipColors,
    dimens: ChipDimens,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(
            dimensionResource(R.dimen.border_radius_full)
        ),
        color = colors.backgroundColor,
        contentColor = colors.iconColor,
    ) {
        // Padding is applied inside the Surface, so the space around the label is filled with
        // backgroundColor.
        Row(
            modifier = Modifier
                .padding(
                    horizontal = dimens.horizontalPadding,
                    vertical = dimens.verticalPadding
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = text,
                style = SatisTheme.typography.mosaicoBodySmSemibold.copy(
                    color = colors.textColor
                )
            )
        }
    }
}

/**
 * Both preview configurations render the same content. Only the second one sets a night-mode flag.
 */
@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Dark"
)
@Preview(
    showBackground = true,
    showSystemUi = true,
    name = "Light",
    uiMode = Configuration.UI_MODE_NIGHT_NO
)
@Composable
private fun FeedbackChipPreview() = SatisTheme {
    // Stacks one chip of each preset tone and size from top to bottom, spaced by space_x1. Each
    // chip is sized by its own text and aligned to the start edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                dimensionResource(R.dimen.space_x3)
            ),
        verticalArrangement = Arrangement.spacedBy(
            dimensionResource(R.dimen.space_x1)
        ),
        horizontalAlignment = Alignment.Start
    ) {
        RegularPositiveFeedbackChip(
            text = "Positive Feedback Chip"
        )
        SmallPositiveFeedbackChip(
            text = "Positive Feedback Chip Small"
        )
        RegularWarningFeedbackChip(
            text = "Warning Feedback Chip"
        )
        SmallWarningFeedbackChip(
            text = "Warning Feedback Chip Small"
        )
        RegularNegativeFeedbackChip(
            text = "Negative Feedback Chip"
        )
        SmallNegativeFeedbackChip(
            text = "Negative Feedback Chip Small"
        )
    }
}
