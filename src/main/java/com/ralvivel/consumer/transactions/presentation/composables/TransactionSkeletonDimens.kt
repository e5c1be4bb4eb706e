/*
 * Holds fixed sizes for the parts of a loading-placeholder transaction row, plus three row counts
 * for callers to choose from.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.ui.unit.dp

object TransactionSkeletonDimens {
    const val ITEM_COUNT = 5
    val avatarSize = 48.dp
    val titleWidth = 77.dp
    val titleHeight = 16.dp
    val amountWidth = 49.dp
    val amountHeight = 16.dp
    val dateWidth = 58.dp
    val dateHeight = 16.dp
    const val COMPACT_ITEM_COUNT = 3
    const val FULL_SCREEN_ITEM_COUNT = 20
}
