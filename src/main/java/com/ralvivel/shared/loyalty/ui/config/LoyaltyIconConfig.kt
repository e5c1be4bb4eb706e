/*
 * Bundles, for one loyalty level, the painter to draw and the four colors for the icon, its
 * background and its two circles.
 */
package com.ralvivel.shared.loyalty.ui.config

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import com.ralvivel.shared.loyalty.api.models.LoyaltyLevelType

data class LoyaltyIconConfig(
    val loyaltyLevelType: LoyaltyLevelType,
    val icon: Painter,
    val iconColor: Color,
    val iconColorBackground: Color,
    val iconOuterCircleBackgroundColor: Color,
    val iconInnerCircleBackgroundColor: Color
)
