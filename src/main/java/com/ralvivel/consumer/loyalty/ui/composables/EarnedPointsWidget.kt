/*
 * Draws two variants of a rounded pill with an icon in a circle, a "lifetime earned" label and a
 * points total pushed to the far end. Both functions build the same Box, Row and children tree.
 * They differ in the background's corner shape, the horizontal padding, how the label is spaced
 * from the icon, and the number's text style. The caller's modifier reaches only the outer Box, so
 * the caller sets the pill's size. The Row fills that height, so the icon circle follows whatever
 * height the caller gives. Both previews wrap the widgets in SatisTheme because the text styles
 * are read from SatisTheme.typography.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.commons.longToFormattedString
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.RoundedLoyaltyIcon

/**
 * A Widget Composable used to render a user's accumulated `Satis points`, displayed in a horizontal
 * pill and formatted with [longToFormattedString]
 *
 * @param lifetimeEarned The lifetime points earned by the user.
 * @param modifier Modifying element to be applied to the initial element [Box]
 */
@Composable
fun EarnedPointsWidget(
    lifetimeEarned: Long,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any size or padding it carries applies
    // outside the painted background.
    Box(
        modifier =
        modifier
            .background(
                color = colorResource(id = R.color.bg_app_fields),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_5)),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The Row fills the Box's height so that the fillMaxHeight on the icon circle below takes
        // the pill's full inner height minus this vertical padding.
        Row(
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_5),
                    vertical = dimensionResource(id = R.dimen.spacing_2),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The height comes from the Row and the width from the icon, so CircleShape fully
            // rounds whatever rectangle results.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(
                        color = colorResource(id = R.color.surface_color_elevated),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Only the tint colour is passed in here; the icon's size is left to
                // RoundedLoyaltyIcon itself.
                RoundedLoyaltyIcon(colorResource(id = R.color.icon_color_primary))
            }
            // The label is capped at 60% of the width the Row offers it, so long translations wrap
            // instead of crowding out the number. Its start padding is the only gap between it and
            // the icon in this variant.
            Text(
                text = stringResource(id = R.string.loyalty_lifetime_earned),
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(id = R.color.text_color_title),
                ),
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .align(Alignment.CenterVertically)
                    .padding(start = dimensionResource(id = R.dimen.spacing_2))
                    .maestroTag("loyalty_lifetime_earned"),
            )
            // The weighted spacer is measured after its unweighted siblings and takes whatever
            // width is left. For example, if the content area is 300 dp and the icon, label and
            // number measure 40, 150 and 60 dp, the spacer takes 50 dp and the number sits at the
            // end.
            Spacer(Modifier.weight(1f))
            // No colour is set here, so the number uses whatever colour mosaicoTitleXxs carries.
            Text(
                text = lifetimeEarned.longToFormattedString(),
                style = SatisTheme.typography.mosaicoTitleXxs,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A Widget Composable which looks the same as [EarnedPointsWidget] but it has a different shape,
 * with only the bottom corners rounded.
 *
 * @param lifetimeEarned The lifetime points earned by the user.
 * @param modifier Modifying element to be applied to the initial element [Box]
 */
@Composable
fun EarnedPointsWidgetNew(
    lifetimeEarned: Long,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier =
        modifier
            .background(
                color = colorResource(id = R.color.bg_app_fields),
                shape =
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomEnd = dimensionResource(id = R.dimen.border_radius_5),
                    bottomStart = dimensionResource(id = R.dimen.border_radius_5),
                ),
            ),
        contentAlignment = Alignment.Center,
    ) {
        // Horizontal padding is spacing_4 here, against spacing_5 in the first variant.
        Row(
            modifier =
            Modifier
                .fillMaxHeight()
                .padding(
                    horizontal = dimensionResource(id = R.dimen.spacing_4),
                    vertical = dimensionResource(id = R.dimen.spacing_2),
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(
                        color = colorResource(id = R.color.surface_color_elevated),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                RoundedLoyaltyIcon(colorResource(id = R.color.icon_color_primary))
            }
            // A fixed spacer replaces the label's start padding from the first variant, and the
            // label below gets vertical padding instead.
            Spacer(Modifier.width(dimensionResource(id = R.dimen.spacing_2)))
            Text(
                text = stringResource(id = R.string.loyalty_lifetime_earned),
                style = SatisTheme.typography.mosaicoBodySmRegular.copy(
                    color = colorResource(id = R.color.text_color_title),
                ),
                modifier = Modifier
                    .fillMaxWidth(0.6f)
                    .align(Alignment.CenterVertically)
                    .padding(vertical = dimensionResource(id = R.dimen.spacing_2))
                    .maestroTag("loyalty_lifetime_earned"),
            )
            Spacer(Modifier.weight(1f))
            // This variant uses the theme's titleMedium rather than mosaicoTitleXxs for the
            // number.
            Text(
                text = lifetimeEarned.longToFormattedString(),
                style = SatisTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * A 64 dp height gives the Row's fillMaxHeight a definite height to fill, so the pill and circle
 * render at a predictable size with a six-digit sample total.
 */
@Preview(showBackground = true)
@Composable
private fun EarnedPointsWidgetPreview() {
    SatisTheme {
        EarnedPointsWidget(
            lifetimeEarned = 123456L,
            modifier = Modifier.height(64.dp)
        )
    }
}

/**
 * This preview uses the same fixed height and sample value as the one above, so the two shapes can
 * be compared side by side.
 */
@Preview(showBackground = true)
@Composable
private fun EarnedPointsWidgetNewPreview() {
    SatisTheme {
        EarnedPointsWidgetNew(
            lifetimeEarned = 123456L,
            modifier = Modifier.height(64.dp)
        )
    }
}
