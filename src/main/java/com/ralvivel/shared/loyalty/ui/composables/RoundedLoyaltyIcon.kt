/*
 * Draws the loyalty thunder and rounded glyphs as Compose icons in several forms: a plain tinted
 * glyph, a glyph centred on a filled circle, a fixed-size badge, and a plain glyph whose drawable
 * depends on IconSize. The circle versions take their colours either from a LoyaltyIconConfig or
 * from fixed colour resources. In both circle versions, SMALL and REGULAR share the smaller circle
 * and the 20 drawable, and every other IconSize value gets the larger ones. A preview at the end
 * renders each variant inside SatisTheme.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.ralvivel.consumer.composables.icon.IconSize
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType
import com.ralvivel.shared.loyalty.ui.config.LoyaltyIconConfig

/**
 * Draws ic_loyalty_rounded_16 with no modifier parameter, so its size is set only by the Icon
 * defaults. The tint defaults to the ambient LocalContentColor, so it follows whatever content
 * colour encloses it.
 */
@Composable
fun RoundedLoyaltyIcon(color : Color = LocalContentColor.current) {
    Icon(
        painter = painterResource(R.drawable.ic_loyalty_rounded_16),
        contentDescription = "Rounded Loyalty Icon",
        tint = color
    )
}

@Composable
fun RoundedLoyaltyLevelIcon(
    modifier: Modifier = Modifier,
    levelConfig: LoyaltyIconConfig,
    iconSize: IconSize
) {

    // SMALL and REGULAR both resolve to spacing_4, and any other value, such as LARGE, resolves to
    // spacing_8. Because of the else branch, any IconSize value added later will land in the large
    // size.
    val sizeDp = when (iconSize) {
        IconSize.SMALL -> dimensionResource(R.dimen.spacing_4)
        IconSize.REGULAR -> dimensionResource(R.dimen.spacing_4)
        else -> dimensionResource(R.dimen.spacing_8)
    }

    // The caller's modifier comes first and size and background follow it, so padding passed in by
    // the caller sits outside the filled circle rather than shrinking it.
    Box(
        modifier = modifier
            .size(sizeDp)
            .background(levelConfig.iconColorBackground, CircleShape),
        contentAlignment = Alignment.Center

    ) {

        // Only levelConfig.iconColor and iconColorBackground are read from the config. The
        // drawable follows the same grouping as the circle size: thunder_20 for SMALL or REGULAR,
        // and thunder_28 otherwise.
        Icon(
            modifier = Modifier.align(Alignment.Center),
            painter = when (iconSize) {
                IconSize.SMALL -> painterResource(R.drawable.ic_loyalty_thunder_20)
                IconSize.REGULAR -> painterResource(R.drawable.ic_loyalty_thunder_20)
                else -> painterResource(R.drawable.ic_loyalty_thunder_28)
            },
            contentDescription = "Rounded Loyalty Icon",
            tint = levelConfig.iconColor
        )
    }
}

@Composable
fun RoundedLoyaltyPlusIcon(
    modifier: Modifier = Modifier,
    size: IconSize
) {
    // Uses the same size grouping as RoundedLoyaltyLevelIcon, but the colours come from fixed
    // plans_color_plus resources instead of a config.
    val sizeDp = when (size) {
        IconSize.SMALL -> dimensionResource(R.dimen.spacing_4)
        IconSize.REGULAR -> dimensionResource(R.dimen.spacing_4)
        else -> dimensionResource(R.dimen.spacing_8)
    }
    // Fills the circle with plans_color_plus_elements, while the glyph below is tinted
    // plans_color_plus_surface.
    Box(
        modifier = modifier
            .size(sizeDp)
            .background(colorResource(R.color.plans_color_plus_elements), CircleShape),
        contentAlignment = Alignment.Center

    ) {
        Icon(
            modifier = Modifier.align(Alignment.Center),
            painter = when (size) {
                IconSize.SMALL -> painterResource(R.drawable.ic_loyalty_thunder_20)
                IconSize.REGULAR -> painterResource(R.drawable.ic_loyalty_thunder_20)
                else -> painterResource(R.drawable.ic_loyalty_thunder_28)
            },
            contentDescription = "Rounded Loyalty Icon",
            tint = colorResource(R.color.plans_color_plus_surface)
        )
    }
}

/**
 * Ignores IconSize and always draws a 12dp points-coloured circle. A null contentDescription
 * leaves the badge out of accessibility announcements.
 */
@Composable
fun BudgetBonusIcon(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .size(12.dp)
            .background(colorResource(R.color.points_icon), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // The explicit 8dp size scales the thunder_12 drawable down so it fits inside the 12dp
        // circle.
        Icon(
            modifier = Modifier.size(8.dp),
            painter = painterResource(R.drawable.ic_loyalty_thunder_12),
            contentDescription = null,
            tint = colorResource(R.color.points_progress_active)
        )
    }

}

/**
 * Unlike the circle variants, each size here maps to its own drawable: SMALL to thunder_16,
 * REGULAR to thunder_20, and anything else to thunder_28. The caller's modifier goes straight onto
 * the Icon, and no background is drawn.
 */
@Composable
fun LoyaltyIcon(
    modifier: Modifier = Modifier,
    size: IconSize = IconSize.SMALL,
    color: Color = LocalContentColor.current
) {
    Icon(
        painter = when (size) {
            IconSize.SMALL -> painterResource(R.drawable.ic_loyalty_thunder_16)
            IconSize.REGULAR -> painterResource(R.drawable.ic_loyalty_thunder_20)
            else -> painterResource(R.drawable.ic_loyalty_thunder_28)
        },
        contentDescription = "Rounded Loyalty Icon",
        modifier = modifier,
        tint = color
    )
}

/**
 * Renders with the Italian locale and the full system UI, so the string resources and the layout
 * appear as they would on a device set to that locale.
 */
@Preview(showSystemUi = true, locale = "IT")
@Composable
private fun LoyaltyIconPreview() {
    SatisTheme {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            RoundedLoyaltyIcon()
            RoundedLoyaltyIcon(
                color = colorResource(id = com.ralvivel.consumer.resources.R.color.color_brand_satis_mint)
            )
            BudgetBonusIcon(modifier = Modifier.padding(16.dp))
            // The transparent outer and inner circle colours and the icon painter are set only so
            // the config can be constructed, because RoundedLoyaltyLevelIcon does not read them.
            RoundedLoyaltyLevelIcon(
                levelConfig = LoyaltyIconConfig(
                    loyaltyLevelType = LoyaltyLevelType.INITIAL,
                    icon = painterResource(R.drawable.ic_loyalty_thunder_20),
                    iconColorBackground = colorResource(id = com.ralvivel.consumer.resources.R.color.color_system_00),
                    iconColor = colorResource(id = com.ralvivel.consumer.resources.R.color.color_brand_satis_mint),
                    iconOuterCircleBackgroundColor = Color.Transparent,
                    iconInnerCircleBackgroundColor = Color.Transparent
                ),
                iconSize = IconSize.REGULAR
            )
            RoundedLoyaltyPlusIcon(size = IconSize.REGULAR)
            // Shows LoyaltyIcon with default, padded, and bordered settings. The border is applied
            // before the padding, so the red outline encloses the 4dp gap and shows the full
            // bounds of the REGULAR and LARGE icons.
            Row {
                LoyaltyIcon()
                LoyaltyIcon(
                    modifier = Modifier
                        .padding(4.dp)
                )
                LoyaltyIcon(
                    modifier = Modifier
                        .border(color = Color.Red, width = 1.dp)
                        .padding(4.dp),
                    size = IconSize.REGULAR
                )
                LoyaltyIcon(
                    modifier = Modifier
                        .border(color = Color.Red, width = 1.dp)
                        .padding(4.dp),
                    size = IconSize.LARGE
                )

            }
        }
    }
}
