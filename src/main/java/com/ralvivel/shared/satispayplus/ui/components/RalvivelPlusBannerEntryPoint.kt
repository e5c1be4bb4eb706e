/*
 * Draws a clickable banner card: a row holding a caller-supplied leading slot, a title and
 * description stacked in a column, and a caller-supplied trailing slot. The whole Surface takes
 * the click, so the slot contents need no click handling of their own. Shape, colors, spacing and
 * text styles are read from app resources and SatisTheme. A preview renders the banner with sample
 * content.
 */
package com.ralvivel.shared.satispayplus.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun RalvivelPlusBannerEntryPoint(
    modifier: Modifier = Modifier,
    leadingIcon: @Composable RowScope.() -> Unit,
    title: String,
    description: String,
    trailingIcon: @Composable RowScope.() -> Unit,
    onClick: () -> Unit,
) {
    // One shape serves the Surface for both its background and its clipping, so the click ripple
    // stays inside the rounded corners.
    val shape =
        RoundedCornerShape(
            dimensionResource(R.dimen.border_radius_2),
        )

    // The caller's modifier goes on the outer Surface, not the inner Row, so any size or margin
    // the caller sets applies to the whole card.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        color = colorResource(R.color.surface_color_elevated),
    ) {
        // The spacing_3 padding sits inside the card. spacedBy adds a further spacing_3 gap
        // between the leading slot, the text column and the trailing slot.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.spacing_3)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon()
            // weight(1f) gives the column all the width left once both slots are measured, so the
            // trailing slot stays at the right edge even when the text is short.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = title,
                    style =
                        SatisTheme.typography.mosaicoBodyBaseSemibold.copy(
                            color = colorResource(R.color.text_color_title),
                        ),
                )
                // Keeps a spacing_0_5 gap between the title and the description.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_0_5)))
                Text(
                    text = description,
                    style =
                        SatisTheme.typography.mosaicoBodyXs.copy(
                            color = colorResource(R.color.text_color_body),
                        ),
                )
            }
            trailingIcon()
        }
    }
}

/**
 * Renders the banner in the IDE, using a 32dp red box as leading content, a chevron as trailing
 * content and an empty click action.
 */
@Preview
@Composable
private fun RalvivelPlusBannerEntryPointPreview() =
    SatisTheme {
        RalvivelPlusBannerEntryPoint(
            leadingIcon = {
                Box(
                    Modifier
                        .size(32.dp)
                        .background(Color.Red)
                )
            },
            title = "Ralvivel Plus",
            description = "Manage your friends Ralvivel directly from the dashboard.",
            trailingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = null,
                    tint = colorResource(R.color.icon_regular),
                )
            },
            onClick = {},
        )
    }
