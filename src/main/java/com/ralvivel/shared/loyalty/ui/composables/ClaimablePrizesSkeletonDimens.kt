package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.ui.unit.dp

/**
 * Fixed placeholder sizes for the claimable prizes skeleton, visible only within this file.
 */
private object ClaimablePrizesSkeletonDimens {
    val titleWidth = 187.dp
    val titleHeight = 19.dp
    val iconSize = 32.dp
    val firstTextWidth = 80.dp
    val firstTextHeight = 17.dp
    val secondTextWidth = 115.dp
    val secondTextHeight = 11.dp
    val buttonWidth = 95.dp
    val buttonHeight = 32.dp
}
