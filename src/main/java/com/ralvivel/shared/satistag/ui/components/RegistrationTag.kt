/*
 * Draws one rounded, clickable tag chip whose look depends only on `active`. `active` selects the
 * background, the text colour and whether an outline is drawn. Inactive chips use the default
 * tertiary background, an outline and the plain element colour. Active chips use the active
 * background and element colour with no border. Clicks go straight to `onClick`, which defaults to
 * doing nothing.
 */
package com.ralvivel.shared.satistag.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SatistagChip(
    value: String,
    active: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    // One fully rounded shape feeds the clip, the Surface outline and its background, so the drawn
    // pill and the tappable area keep the same corners.
    val shape = RoundedCornerShape(dimensionResource(R.dimen.border_radius_full))
    val backgroundColor = if (active) {
        colorResource(R.color.action_color_tertiary_bg_active)
    } else {
        colorResource(R.color.action_color_tertiary_bg_default)
    }
    // Inactive chips get an outline, active ones are filled only
    val borderStroke = if (!active) {
        BorderStroke(
            width = dimensionResource(R.dimen.border_width_1),
            color = colorResource(R.color.color_stroke_default),
        )
    } else {
        null
    }

    // Clipping comes before `clickable` so the press ripple stays inside the rounded shape instead
    // of filling the square bounds.
    Surface(
        modifier = modifier
            .clip(shape)
            .clickable(onClick = onClick),
        shape = shape,
        color = backgroundColor,
        border = borderStroke,
    ) {
        // Text colour follows the same `active` flag as the background, so the two always switch
        // together.
        val textColor = if (active) {
            colorResource(R.color.action_color_tertiary_elements_active)
        } else {
            colorResource(R.color.action_color_tertiary_elements)
        }
        Text(
            text = value,
            modifier = Modifier.padding(
                horizontal = dimensionResource(R.dimen.spacing_4),
                vertical = dimensionResource(R.dimen.spacing_2),
            ),
            style = SatisTheme.typography.mosaicoBodySm.copy(
                color = textColor,
                fontWeight = FontWeight.SemiBold,
            ),
        )
    }
}

@PreviewAllThemes
@Composable
private fun Preview_Satistag() {
    SatisTheme {
    }
}
