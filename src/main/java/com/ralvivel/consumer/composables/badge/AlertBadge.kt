/*
 * Draws two circular alert badges from resource colors and sizes: a small dot with no content and
 * a medium one that shows a number. Both put a brand-colored fill inside a thin ring in the base
 * surface color. The small badge builds that ring from modifiers, and the medium badge uses a
 * Surface border. A preview stacks both badges inside the app theme.
 */
package com.ralvivel.consumer.composables.badge

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Badge
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun SmallAlertBadge(modifier: Modifier = Modifier) {
    // Modifier order makes the ring: the base color fills the whole circle, padding of one border
    // width shrinks the area, then the brand color fills the smaller circle. Swapping these steps
    // would hide the ring. Badge's own colors are transparent, so only the modifier drawing shows.
    Badge(
        modifier =
            modifier
                .size(dimensionResource(R.dimen.small_alert_badge_size))
                .background(colorResource(R.color.surface_color_base), CircleShape)
                .padding(dimensionResource(R.dimen.border_width_1))
                .background(colorResource(R.color.surface_color_brand), CircleShape),
        containerColor = Color.Transparent,
        contentColor = Color.Transparent,
    )
}

/**
 * The count is shown through toString with no cap, so a value such as 120 shows three digits and
 * the circle stretches into a pill.
 */
@Composable
fun MediumAlertBadge(count: Int, modifier: Modifier = Modifier) {
    Surface(
        modifier = modifier,
        shape = CircleShape,
        color = colorResource(R.color.surface_color_brand),
        border =
            BorderStroke(
                width = dimensionResource(R.dimen.border_width_1),
                color = colorResource(R.color.surface_color_base),
            ),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Text(
                text = count.toString(),
                modifier =
                    Modifier.padding(
                        horizontal = dimensionResource(R.dimen.spacing_1),
                        vertical = dimensionResource(R.dimen.spacing_0_5),
                    ),
                style =
                    SatisTheme.typography.mosaicoBodyLabelSemibold.copy(
                        color = colorResource(R.color.text_color_onDark),
                        platformStyle = PlatformTextStyle(includeFontPadding = false),
                    ),
            )
        }
    }
}

/**
 * Shows the small badge above a medium badge with count 1.
 */
@Preview
@Composable
private fun AlertBadgePreview() {
    SatisTheme {
        Column {
            SmallAlertBadge()
            MediumAlertBadge(count = 1)
        }
    }
}
