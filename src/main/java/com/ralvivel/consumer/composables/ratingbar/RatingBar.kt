/*
 * Draws a row of star icons whose fill shows a fractional rating, and reports new ratings through
 * a callback when a star is tapped or dragged across. Each star box records its bounds in a shared
 * map once laid out, and the drag handler looks the pointer up in that map, so drags only resolve
 * after layout has run. Fill comes from layering a filled star over an empty one, clipped by
 * ClippingRectShape using a fill fraction. The rating is never stored here; the caller must pass
 * the reported value back in as rating.
 */
package com.ralvivel.consumer.composables.ratingbar

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.resources.R
import kotlin.math.round

@Composable
fun RatingBar(
    rating: Float,
    onRatingChanged: (Float) -> Unit,
    modifier: Modifier = Modifier,
    stepSize: Float = 1f,
    count: Int = 5,
    size: Dp = 40.dp,
    spacing: Dp = 0.dp,
    emptyStar: @Composable BoxScope.(Int) -> Unit = { Icon(Icons.Outlined.StarOutline, stringResource(R.string.rating_star, it)) },
    filledStar: @Composable BoxScope.(Int) -> Unit = { Icon(Icons.Filled.Star, null) },
    isDraggable: Boolean = false,
    isTappable: Boolean = true
) {
    // Keyed by 1-based star number and remembered so recorded bounds survive recomposition;
    // entries are overwritten on each layout pass.
    val starPositions = remember { mutableMapOf<Int, Rect>() }

    Row(
        modifier = modifier.then(
            if (isDraggable) {
                Modifier.pointerInput(Unit) {
                    detectHorizontalDragGestures { change, _ ->
                        // Find the star under the drag position and compute how far into it the drag is
                        val position = starPositions.entries
                            .find { it.value.contains(Offset(change.position.x, 0f)) }
                            ?: return@detectHorizontalDragGestures
                        // Fraction of the hovered star covered by the drag, e.g. star bounds 80 to
                        // 120 with the pointer at 110 give 0.75.
                        val dragPercentage = ((change.position.x - position.value.left) / (position.value.right - position.value.left)).coerceIn(0f, 1f)
                        // Whole stars before the hovered one plus its partial value: stepSize 1
                        // rounds to 0 or 1, 0 keeps the raw fraction, and 0.5 turns 0.75 into 1.0,
                        // so star 3 yields 3.0.
                        val positionRating = (position.key - 1) + when (stepSize) {
                            1f -> round(dragPercentage)
                            0f -> dragPercentage
                            else -> dragPercentage.roundToStep(stepSize)
                        }
                        onRatingChanged(positionRating)
                    }
                }
            } else {
                Modifier
            }
        ),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        repeat(count) { index ->
            val starPosition = index + 1
            Box(
                modifier = Modifier
                    .size(size)
                    .onGloballyPositioned { starPositions[starPosition] = it.boundsInParent() }
                    .then(
                        if (isTappable) {
                            Modifier.pointerInput(Unit) {
                                // A tap always reports the whole-star value, regardless of
                                // stepSize.
                                detectTapGestures { onRatingChanged(starPosition.toFloat()) }
                            }
                        } else {
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                // Drawn first so the clipped filled star paints over it.
                emptyStar(starPosition)

                // For rating 2.4, stars 1 and 2 get 1, star 3 gets 0.4 and later stars get 0.
                val fillPercentage = when {
                    rating >= starPosition -> 1f
                    rating > starPosition - 1 && rating <= starPosition -> rating - (starPosition - 1)
                    else -> 0f
                }
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .clip(ClippingRectShape(fillPercentage)),
                    contentAlignment = Alignment.Center
                ) {
                    filledStar(starPosition)
                }
            }
        }
    }
}

private fun Float.roundToStep(stepSize: Float): Float {
    // Snaps to the nearest multiple of stepSize, e.g. 0.7 with step 0.25 gives round(2.8) = 3, so
    // 0.75; the drag path handles a step of 0 before calling this.
    return round(this / stepSize) * stepSize
}
