/*
 * Draws a short label as a small colored tag, taking its background and text colors from a
 * ChipColors value and its corner radius and padding from dimension resources. A preview shows
 * three chip variants stacked in light and dark themes.
 */
package com.ralvivel.consumer.composables.chip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SquaredChip(
    modifier: Modifier = Modifier,
    label: String,
    colors: ChipColors
) {
    // Modifier order matters here: clip comes before background so the fill gets rounded corners,
    // and padding comes after background so the colored area also covers the inner spacing. The
    // color argument takes precedence over the color set in the style, so the style color is used
    // only when colors.textColor is Color.Unspecified.
    Text(
        text = label,
        modifier = modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_1_5)))
            .background(colors.backgroundColor)
            .padding(dimensionResource(id = R.dimen.spacing_1)),
        color = colors.textColor,
        style = SatisTheme.typography.mosaicoBodyXsSemibold.copy(color = colorResource(id = R.color.text_color_info_bold)),
    )
}


/**
 * Stacks the feedback, warning and positive variants with spacing_2 gaps between them so they can
 * be compared side by side.
 */
@PreviewLightDark
@Composable
private fun SquaredChipPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SquaredChip(
            label = "New!",
            colors = ChipDefaults.feedbackColors
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        SquaredChip(
            label = "Warning!",
            colors = ChipDefaults.warningColors
        )
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))
        SquaredChip(
            label = "Positive",
            colors = ChipDefaults.positiveColors
        )
    }
}
