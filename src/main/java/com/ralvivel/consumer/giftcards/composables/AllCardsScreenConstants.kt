package com.ralvivel.consumer.giftcards.composables

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Constants used in AllCardsScreen for skeleton loading states, spacing, and sizing.
 */
internal object AllCardsScreenConstants {

    // Skeleton loading item counts
    /** Number of skeleton items to show during loading */
    const val SKELETON_ITEMS_COUNT = 6

    /** Number of skeleton items to show in category tabs during loading */
    const val CATEGORY_SKELETON_ITEMS_COUNT = 5

    /** Number of skeleton items to show when loading more items (pagination) */
    const val PAGINATION_SKELETON_ITEMS_COUNT = 6

    // Skeleton sizing
    /** Width of category tab skeletons */
    val CATEGORY_SKELETON_WIDTH: Dp = 80.dp

    /** Height of category tab skeletons */
    val CATEGORY_SKELETON_HEIGHT: Dp = 32.dp

    /** Width of title skeletons */
    val TITLE_SKELETON_WIDTH: Dp = 120.dp

    /** Height of title skeletons */
    val TITLE_SKELETON_HEIGHT: Dp = 16.dp

    /** Width of tag skeletons */
    val TAG_SKELETON_WIDTH: Dp = 60.dp

    /** Height of tag skeletons */
    val TAG_SKELETON_HEIGHT: Dp = 12.dp

    // Spacing and layout
    /** Bottom spacer height */
    val BOTTOM_SPACER_HEIGHT: Dp = 200.dp

    /** Top spacer for empty state */
    val EMPTY_STATE_TOP_SPACER: Dp = 150.dp
}
