/*
 * One fixed width and height in dp, visible only within this module.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object LoyaltyScoreCardSkeletonDimens {
    val progressBarWidth: Dp = 360.dp

    val progressBarHeight: Dp = 47.dp
}
