/*
 * Draws pill-shaped loyalty chips in Jetpack Compose. LoyaltyTag asks LoyaltyTagColors for a color
 * set matching the given chip type, then lays out a title and a LoyaltyIcon inside a fully rounded
 * Surface. LoyaltyPlusTag uses fixed color resources and builds two boxes in a Row: a bordered
 * points chip, and a "+ N%" badge slid underneath it. The preview renders LoyaltyTag in three chip
 * states inside the app theme.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.ui.composables.LoyaltyTagColors.LoyaltyChipTypeEnum

@Composable
fun LoyaltyTag(
    title: String,
    loyaltyChipTypeEnum: LoyaltyChipTypeEnum,
    modifier: Modifier = Modifier,
) {
    // One lookup gives the background, title and icon colors, so all three always come from the
    // same chip type.
    val loyaltyTagColors = LoyaltyTagColors.getColorsByStatus(loyaltyChipTypeEnum)
    // The Surface clips to the border_radius_full shape and fills it with the type's background
    // color, so the padded Row inside takes that pill outline.
    Surface(
        modifier = modifier,
        shape =
        RoundedCornerShape(
            dimensionResource(id = R.dimen.border_radius_full),
        ),
        color = loyaltyTagColors.backgroundColor,
    ) {
        Row(
            modifier =
            Modifier.padding(
                horizontal = dimensionResource(id = R.dimen.spacing_2),
                vertical = dimensionResource(id = R.dimen.spacing_1),
            ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // copy keeps the theme's semibold small body style and swaps only its color. Center
            // alignment only shows when the title wraps, because the Text is no wider than its
            // longest line.
            Text(
                text = title,
                style = SatisTheme.typography.mosaicoBodySmSemibold.copy(color = loyaltyTagColors.titleColor),
                textAlign = TextAlign.Center,
            )
            // The icon follows the title, since the Row uses Arrangement.Start and spacedBy is not
            // set, so the two sit directly next to each other.
            LoyaltyIcon(color = loyaltyTagColors.iconColor)
        }
    }
}

/**
 * LoyaltyPlusTag: Represents a points indicator with a "+ %" addon.
 *
 * @param loyaltyText The points or status text.
 * @param percentage The addon percentage value.
 * @param modifier The modifier to be applied to the layout.
 *
 * Layout properties:
 * - Main chip: bordered, rounded and drawn above the badge.
 * - "+ %" badge: shifted 12dp left to overlap with the main chip, rounded on its end side only.
 * - The "+ %" badge uses vertical padding of 3dp.
 */
@Composable
fun LoyaltyPlusTag(
    loyaltyText: String,
    percentage: Long,
    modifier: Modifier = Modifier,
) {
    // The Row measures the chips side by side. The overlap comes only from the badge's offset, not
    // from the Row's layout.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // The Row draws later children on top, so zIndex(1f) is what keeps the main chip above the
        // badge that slides under it. The border comes before clip in the chain and is drawn with
        // the same rounded shape, so it traces the pill edge.
        Box(
            modifier =
            Modifier
                .zIndex(1f)
                .border(
                    width = 1.dp,
                    color = colorResource(R.color.background_payment),
                    shape =
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        dimensionResource(id = R.dimen.border_radius_full),
                    ),
                ).clip(
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        dimensionResource(id = R.dimen.border_radius_full),
                    ),
                ).background(colorResource(id = R.color.points_color_chip_bg))
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_2),
                    top = dimensionResource(id = R.dimen.spacing_1),
                    end = dimensionResource(id = R.dimen.spacing_2),
                    bottom = dimensionResource(id = R.dimen.spacing_1),
                ),
        ) {
            // spacedBy puts exactly spacing_1 between the text and the icon, with no gap before or
            // after them.
            Row(
                horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_1)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = loyaltyText,
                    style =
                    SatisTheme.typography.mosaicoBodySmSemibold.copy(
                        color = colorResource(id = R.color.points_color_chip_elements),
                    ),
                    textAlign = TextAlign.Center,
                )
                LoyaltyIcon(color = colorResource(id = R.color.points_color_chip_elements))
            }
        }

        // offset moves only where the badge is drawn, not its measured slot. For example, a badge
        // 40dp wide still takes 40dp in the Row, leaving 12dp of blank space after its visible
        // end. The square start edge stays hidden under the main chip.
        Box(
            modifier =
            Modifier
                .offset(x = (-12).dp)
                .clip(
                    androidx.compose.foundation.shape.RoundedCornerShape(
                        topEnd = 100.dp,
                        bottomEnd = 100.dp,
                    ),
                ).background(colorResource(id = R.color.plans_color_plus_surface))
                .padding(
                    start = dimensionResource(id = R.dimen.spacing_2),
                    top = 3.dp,
                    end = dimensionResource(id = R.dimen.spacing_2),
                    bottom = 3.dp,
                ),
        ) {
            // With percentage = 5 the text reads " + 5%". The leading space adds a little room
            // after the part of the badge tucked under the chip.
            Text(
                text = " + $percentage%",
                style =
                SatisTheme.typography.mosaicoBodySmSemibold.copy(
                    color = colorResource(id = R.color.plans_color_plus_elements),
                ),
            )
        }
    }
}

/**
 * Previews one LoyaltyTag for each of ENABLED, CLAIMABLE and DISABLED, spaced 16dp apart, so their
 * color sets can be compared.
 */
@Preview
@Composable
private fun LoyaltyTagPreview() {
    SatisTheme {
        Column(
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            LoyaltyTag(
                title = "Enabled",
                loyaltyChipTypeEnum = LoyaltyChipTypeEnum.ENABLED,
            )
            LoyaltyTag(
                title = "Claimable",
                loyaltyChipTypeEnum = LoyaltyChipTypeEnum.CLAIMABLE,
            )
            LoyaltyTag(
                title = "Disabled",
                loyaltyChipTypeEnum = LoyaltyChipTypeEnum.DISABLED,
            )
        }
    }
}
