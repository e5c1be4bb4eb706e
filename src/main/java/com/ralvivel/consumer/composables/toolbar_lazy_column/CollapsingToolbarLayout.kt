package com.ralvivel.consumer.composables.toolbar_lazy_column

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A composable that mimics a CollapsingToolbarLayout, using a LazyColumn for scrolling.
 * It features a header that collapses and expands, and content that fills the remaining space.
 *
 * @param modifier The modifier to be applied to the Box.
 * @param state The state of the LazyColumn
 * @param values The padding values applied to the LazyColumn
 * @param vertical The vertical Arrangement applied to the LazyColumn
 * @param horizontal The horizontal Alignment applied to the LazyColumn
 * @param behavior The fling behavior of the LazyColumn
 * @param expandedHeaderItem A composable function for the expanded header content.
 * @param expandedHeaderHeight The height of the expanded header.
 * @param collapsedHeader A composable function for the collapsed header content.
 * It is wrapped in an `AnimatedVisibility`, do not wrap it again.
 * @param collapsedHeaderHeight The height of the collapsed header.
 * @param fixedHeaderElement A composable function for elements that should always remain visible at the top,
 * such as a back button. This composable is drawn over the collapsed header.
 * @param content A LazyListScope lambda block for the main content.
 */
@Composable
fun CollapsingToolbarLayout(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    values: PaddingValues = PaddingValues(0.dp),
    vertical: Arrangement.Vertical = Arrangement.Top,
    horizontal: Alignment.Horizontal = Alignment.Start,
    behavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    expandedHeaderItem: @Composable () -> Unit,
    expandedHeaderHeight: Dp,
    collapsedHeader: @Composable () -> Unit,
    collapsedHeaderHeight: Dp,
    fixedHeaderElement: @Composable () -> Unit,
    content: LazyListScope.() -> Unit
) {
    val density = LocalDensity.current

    // Scroll distance from which the expanded header fades out:
    // the point where only the collapsed header's height of it is still visible.
    val expandedHeaderFadeOutThreshold = remember(expandedHeaderHeight, collapsedHeaderHeight) {
        // With heights of 200.dp and 56.dp this gives 144.dp in pixels, or 396f at density 2.75.
        // If the collapsed header is taller, the result clamps to 0f. The scroll offset is never
        // negative, so the collapsed header then shows from the start.
        with(density) {
            (expandedHeaderHeight.toPx() - collapsedHeaderHeight.toPx()).coerceAtLeast(0f)
        }
    }

    // Determine if the user has scrolled past the threshold.
    val hasScrolledPastHeader by remember {
        derivedStateOf {
            // firstVisibleItemScrollOffset is measured inside item 0, which is the expanded
            // header, only while that header is first visible. Once the index moves past 0, the
            // header is fully scrolled off, so the index check covers that case.
            state.firstVisibleItemScrollOffset >= expandedHeaderFadeOutThreshold ||
                    state.firstVisibleItemIndex > 0
        }
    }

    // Animate the alpha of the expanded header.
    val expandedHeaderAlpha by animateFloatAsState(if (hasScrolledPastHeader) 0f else 1f, label = "ExpandedHeaderAlpha")

    // Box draws later children on top, so this order stacks the list, then the collapsed header,
    // then the fixed element.
    Box(
        modifier = modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // 1. Main scrollable content.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            contentPadding = values,
            verticalArrangement = vertical,
            horizontalAlignment = horizontal,
            flingBehavior = behavior,
        ) {
            // The header must stay the first item, index 0, because hasScrolledPastHeader reads
            // index and offset against it. The caller's content is therefore added after it.
            item {
                // The alpha is read inside the graphicsLayer lambda, so each animation frame only
                // updates the layer and does not recompose the header.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(expandedHeaderHeight) // The expanded header has a fixed height.
                        // Fade out the header content once it scrolls past the threshold.
                        .graphicsLayer { alpha = expandedHeaderAlpha }
                ) {
                    expandedHeaderItem()
                }
            }

            // **Inject the provided content into the LazyColumn.**
            content()
        }

        // 2. Collapsed header that fades in once the threshold is passed.
        AnimatedVisibility(
            visible = hasScrolledPastHeader,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // Only collapsedHeaderHeight feeds the threshold. The collapsed header sizes itself
            // and sits at the Box's top start, over the list.
            collapsedHeader()
        }

        // 3. Fixed Header Element (e.g., Back Button).
        // This is rendered last to ensure it's on top of all other content.
        fixedHeaderElement()
    }
}

@Composable
@Preview
private fun Preview_CollapsingToolbarLayout() {
    // 200.dp and 56.dp give a fade threshold of 144.dp of scroll.
    CollapsingToolbarLayout(
        expandedHeaderItem = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Blue)
                    .padding(16.dp),
                contentAlignment = Alignment.BottomStart
            ) {
                Text(text = "Expanded Header Title", color = Color.White)
            }
        },
        expandedHeaderHeight = 200.dp,
        collapsedHeader = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp)
                    .background(Color.Red)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The box height of 56.dp matches collapsedHeaderHeight, so the collapsed header
                // covers exactly the strip of expanded header left visible at the threshold.
                Text(text = "Collapsed Header Title", color = Color.White)
            }
        },
        collapsedHeaderHeight = 56.dp,
        fixedHeaderElement = {
            Icon(
                modifier = Modifier
                    .size(56.dp)
                    .padding(16.dp),
                tint = Color.DarkGray,
                imageVector = Icons.Default.ArrowBack,
                contentDescription = ""
            )
        }
    ) {
        // Thirty 100.dp items make the list long enough to scroll past the header.
        items(30) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(100.dp)
                    .background(Color.LightGray)
                    .padding(16.dp),
                contentAlignment = Alignment.Center
            ) {
                Text(text = "Content Item $it")
            }
        }
    }
}
