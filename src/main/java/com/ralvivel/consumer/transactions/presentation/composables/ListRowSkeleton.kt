/*
 * Lays out a loading placeholder row from fixed-size boxes. Widths and heights come from
 * TransactionSkeletonDimens, and padding and gaps come from spacing dimension resources. Each box
 * carries the skeletonable modifier, which lets the enclosing container draw it as a skeleton. The
 * two parameters only add or remove boxes, so the row's structure stays the same.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.ralvivel.consumer.composables.skeleton.skeletonable
import com.ralvivel.consumer.resources.R

/**
 * Placeholder of a list row in the sizes of [TransactionSkeletonDimens]: the avatar, the title and,
 * at the end, one line per [trailingMaxLines] (amount, then date), with an arrow box when
 * [showArrow]. The boxes show as skeletons inside a SkeletonContainer that is loading.
 */
@Composable
fun ListRowSkeleton(
    modifier: Modifier = Modifier,
    showArrow: Boolean = true,
    trailingMaxLines: Int = 1,
) {
    // The padding is taken from resources at composition time, so it follows the current
    // configuration.
    Row(
        modifier = modifier.padding(
            horizontal = dimensionResource(R.dimen.spacing_4),
            vertical = dimensionResource(R.dimen.spacing_3),
        ),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The avatar alone uses CircleShape; the other boxes use skeletonable's default shape.
        Box(Modifier.size(TransactionSkeletonDimens.avatarSize).skeletonable(shape = CircleShape))
        // weight(1f) gives the title slot all the width left after the avatar, the trailing column
        // and the arrow, which pushes those to the end. The title box inside it keeps its fixed
        // size.
        Box(Modifier.weight(1f)) {
            Box(Modifier.size(TransactionSkeletonDimens.titleWidth, TransactionSkeletonDimens.titleHeight).skeletonable())
        }
        Column(
            horizontalAlignment = Alignment.End,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_1)),
        ) {
            Box(Modifier.size(TransactionSkeletonDimens.amountWidth, TransactionSkeletonDimens.amountHeight).skeletonable())
            // Only values above 1 add the date line. 0, negative values and 1 all show the amount
            // alone, and 3 or more still shows two lines.
            if (trailingMaxLines > 1) {
                Box(Modifier.size(TransactionSkeletonDimens.dateWidth, TransactionSkeletonDimens.dateHeight).skeletonable())
            }
        }
        if (showArrow) {
            // A Spacer stands in for the arrow, sized spacing_4 in both directions.
            Spacer(Modifier.size(dimensionResource(R.dimen.spacing_4)).skeletonable())
        }
    }
}
