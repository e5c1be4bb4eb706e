/*
 * Fixed dp sizes in pairs: title, balance and description each get a width and a height, visible
 * only within this module.
 */
package com.ralvivel.consumer.loyalty.ui.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object LoyaltyHeaderSkeletonDimens {
    val titleWidth: Dp = 70.dp
    val titleHeight: Dp = 11.dp

    val balanceWidth: Dp = 126.dp
    val balanceHeight: Dp = 33.dp

    val descriptionWidth: Dp = 253.dp
    val descriptionHeight: Dp = 13.dp
}
