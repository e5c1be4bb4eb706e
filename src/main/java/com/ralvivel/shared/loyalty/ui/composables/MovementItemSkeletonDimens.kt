/*
 * Fixed sizes for the skeleton placeholder of a movement list item: an avatar, title and subtitle
 * bars, and points and amount bars.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object MovementItemSkeletonDimens {
    val avatarSize: Dp = 48.dp
    val titleWidth: Dp = 120.dp
    val titleHeight: Dp = 16.dp
    val subtitleWidth: Dp = 80.dp
    val subtitleHeight: Dp = 14.dp

    val pointsWidth: Dp = 60.dp
    val pointsHeight: Dp = 20.dp
    val amountWidth: Dp = 50.dp
    val amountHeight: Dp = 14.dp
}
