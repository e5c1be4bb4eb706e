/*
 * Lays out the placeholder for the claimable prizes section from fixed block sizes. A title bar
 * sits above one prize row. The row holds a round icon, two stacked text bars that fill the
 * remaining width, and a button block. Each block is marked with skeletonable, so an enclosing
 * SkeletonContainer can draw it as a placeholder while loading.
 */
package com.ralvivel.shared.loyalty.ui.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R
import androidx.compose.ui.unit.dp

/**
 * Block sizes are fixed dp values, while the padding and gaps come from dimension resources, so
 * changing the theme spacing does not resize the blocks.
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

/**
 * The placeholder of the claimable prizes section: the title, then one prize row with its icon,
 * two lines of text and the claim button, each a skeleton block.
 */
@Composable
internal fun claimablePrizesSkeletonContent() {
    // The outer padding is spacing_4, and there is a gap of spacing_3 between the title bar and
    // the prize row.
    Column(
        modifier = Modifier.padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
    ) {
        Box(Modifier.size(ClaimablePrizesSkeletonDimens.titleWidth, ClaimablePrizesSkeletonDimens.titleHeight).skeletonable())
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Only the icon uses CircleShape; every other block uses skeletonable's default shape.
            Box(Modifier.size(ClaimablePrizesSkeletonDimens.iconSize).skeletonable(shape = CircleShape))
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_3)))
            // weight(1f) gives the text column all leftover row width, which pushes the button
            // block to the right end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
            ) {
                Box(Modifier.size(ClaimablePrizesSkeletonDimens.firstTextWidth, ClaimablePrizesSkeletonDimens.firstTextHeight).skeletonable())
                Box(Modifier.size(ClaimablePrizesSkeletonDimens.secondTextWidth, ClaimablePrizesSkeletonDimens.secondTextHeight).skeletonable())
            }
            Box(Modifier.size(ClaimablePrizesSkeletonDimens.buttonWidth, ClaimablePrizesSkeletonDimens.buttonHeight).skeletonable())
        }
    }
}
