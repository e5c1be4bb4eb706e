/*
 * Draws composables stacked from the right edge, each moved left by a fixed step times its index,
 * so later items sit further left and are drawn over earlier ones. ShiftedList is the static form.
 * ShiftedListAnimated keeps its own state: one effect slides the row in once after a short delay,
 * and another runs on each new list. When the item count changes, that second effect shows the old
 * items over the row with confetti, fades them out, then puts the new list in the row.
 */
package com.ralvivel.consumer.composables.shiftedlist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.ralvivel.consumer.resources.R
import kotlinx.coroutines.delay
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import nl.dionsegijn.konfetti.core.models.Size
import java.util.concurrent.TimeUnit

@Composable
fun ShiftedList(
    items: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    shift: Dp = dimensionResource(R.dimen.spacing_3),
) {
    Box(modifier.fillMaxSize()) {
        // Index 0 sits flush right; with the default shift, index 2 is offset two spacing steps to
        // the left.
        items.forEachIndexed { index, item ->
            Box(
                Modifier
                    .align(Alignment.CenterEnd)
                    .offset(x = -shift * index),
            ) { item.invoke() }
        }
    }
}

@Composable
fun ShiftedListAnimated(
    oldItems: List<@Composable () -> Unit>,
    newItems: List<@Composable () -> Unit>,
    modifier: Modifier = Modifier,
    colors: List<Int>,
    shiftAmount: Dp = 12.dp,
) {
    var animating by remember { mutableStateOf(false) }
    var showOldItems by remember { mutableStateOf(false) }
    var showConfetti by remember { mutableStateOf(false) }
    var visibleItems by remember { mutableStateOf(newItems) }
    var visible by remember { mutableStateOf(false) }
    // Holds the hash of the last list that was settled, so the same list arriving again does not
    // replay the animation.
    val lastNewItemsHash = remember { mutableIntStateOf(0) }
    val newItemsHash = newItems.hashCode()
    // Example: three old items and four new ones with an unseen hash animate. Equal sizes, an
    // empty old list or an already recorded hash only swap the list.
    val shouldAnimate =
        oldItems.size != newItems.size && newItemsHash != lastNewItemsHash.intValue && oldItems.isNotEmpty()

    LaunchedEffect(Unit) {
        delay(200)
        visible = true
    }

    LaunchedEffect(newItems) {
        // Skips the sequence while animating is still true; the else branch then records the hash
        // without replaying.
        if (!animating && shouldAnimate) {
            animating = true
            try {
                showOldItems = true
                showConfetti = true
                // The row keeps showing the old items under the overlay until the overlay is
                // hidden.
                visibleItems = oldItems
                delay(800)
                showOldItems = false
                showConfetti = false
                // Suspends briefly between hiding the overlay and putting the new list in the row.
                delay(1)
                visibleItems = newItems
                animating = false
                lastNewItemsHash.intValue = newItemsHash
            } finally {
                showOldItems = false
                showConfetti = false
                animating = false
            }
        } else {
            // During a running sequence the row is left alone, but the hash is still recorded.
            if (!animating) {
                visibleItems = newItems
            }
            lastNewItemsHash.intValue = newItemsHash
        }
    }

    Box(modifier.fillMaxSize()) {
        // Since visible starts false, the row slides in from one full width to the right over 600
        // ms, beginning after the 200 ms delay.
        AnimatedVisibility(
            visible = visible,
            enter = slideInHorizontally(animationSpec = tween(600), initialOffsetX = { fullWidth -> fullWidth }),
        ) {
            Box(
                Modifier.fillMaxSize().zIndex(0f),
            ) {
                visibleItems.forEachIndexed { index, item ->
                    Box(
                        Modifier
                            .align(Alignment.CenterEnd)
                            .offset(x = -shiftAmount * index),
                    ) { item.invoke() }
                }
            }
        }
        // zIndex 1 keeps old items and confetti above the row; the 800 ms fade matches the 800 ms
        // delay before the swap.
        AnimatedVisibility(
            visible = showOldItems,
            modifier = Modifier
                .fillMaxSize()
                .zIndex(1f),
            exit = fadeOut(animationSpec = tween(800)),
        ) {
            Box(Modifier.fillMaxSize()) {
                oldItems.forEachIndexed { index, item ->
                    Box(
                        Modifier
                            .align(Alignment.CenterEnd)
                            .offset(x = -shiftAmount * index),
                    ) { item.invoke() }
                }
                if (showConfetti) {
                    // At 60 per second for 800 ms, about 48 particles are emitted.
                    val config = Emitter(800, TimeUnit.MILLISECONDS).perSecond(60)
                    // Spread 360 from the relative centre, 0.5 by 0.5, sends particles in every
                    // direction.
                    KonfettiView(
                        modifier = Modifier.fillMaxSize(),
                        parties =
                            listOf(
                                Party(
                                    angle = 270,
                                    spread = 360,
                                    speed = 4f,
                                    maxSpeed = 6f,
                                    damping = 0.9f,
                                    size = listOf(Size.SMALL, Size.MEDIUM),
                                    colors = colors,
                                    position = Position.Relative(0.5, 0.5),
                                    emitter = config,
                                ),
                            ),
                    )
                }
            }
        }
    }
}
