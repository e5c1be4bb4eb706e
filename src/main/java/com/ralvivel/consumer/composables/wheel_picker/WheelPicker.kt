/*
 * Draws a vertical wheel picker: a fixed-height LazyColumn that snaps on fling and is padded so
 * its first and last items can reach the middle row. Each row asks isItemSelected whether it sits
 * close enough to the centre, then passes that flag to the caller's content and turns off clicks
 * on that row. The list state and the layout info built from it are shared by the centre check,
 * the snap fling and the scroll-finished effect. When scrolling stops, the centred index goes to
 * onScrollFinished; tapping another row reports it and scrolls the list to it.
 */
package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.theme.SatisTheme
import kotlinx.coroutines.launch
import kotlin.math.abs

@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    startIndex: Int = 0,
    itemCount: Int,
    configuration: WheelPickerConfiguration = WheelPickerDefaults.configuration(),
    onScrollFinished: (Int) -> Unit = {},
    onItemClicked: (Int) -> Unit = {},
    content: @Composable LazyItemScope.(index: Int, isCenter: Boolean) -> Unit
) {
    // The list opens with startIndex as its first visible item; the content padding then places
    // that item in the middle row.
    val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = startIndex)
    val wheelPickerLayoutInfo = rememberWheelPickerLayoutInfo(lazyListState)
    val isScrollInProgress = lazyListState.isScrollInProgress
    val coroutineScope = rememberCoroutineScope()

    // Every row gets an equal share of the height, e.g. height 200.dp with rowCount 5 gives 40.dp
    // rows.
    val itemHeight = remember(configuration.height, configuration.rowCount) {
        configuration.height / configuration.rowCount
    }

    // A width of 0.dp means the picker fills the available width
    val widthModifier = remember(configuration.width) {
        if (configuration.width == 0.dp) Modifier.fillMaxWidth()
        else Modifier.width(configuration.width)
    }

    // Pads by (rowCount - 1) / 2 whole rows on each side, e.g. 5 rows of 40.dp give 80.dp, so item
    // 0 can sit in the middle row; integer division means rowCount 4 pads only one row.
    val contentPadding = remember(configuration.height, configuration.rowCount) {
        val returnedValue = PaddingValues(
            vertical = itemHeight * ((configuration.rowCount - 1) / 2)
        )
        returnedValue
    }

    // This runs each time scrolling stops. If no item is near the centre, startIndex is reported
    // instead.
    LaunchedEffect(isScrollInProgress, itemCount, configuration.selectionThreshold) {
        if (!isScrollInProgress) {
            val centerItemIndex = calculateCenteredItemIndex(wheelPickerLayoutInfo) ?: startIndex
            onScrollFinished(centerItemIndex)
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = Modifier
                .height(configuration.height)
                .then(widthModifier),
            state = lazyListState,
            contentPadding = contentPadding,
            flingBehavior = WheelPickerDefaults.snapFlingBehavior(lazyListState),
        ) {
            // Selection is worked out for each row on every composition, so the highlight follows
            // the scroll position and not only the value last reported.
            items(itemCount) { index ->
                val selected = isItemSelected(
                    state = lazyListState,
                    info = wheelPickerLayoutInfo,
                    index = index,
                    selectedIndex = startIndex,
                    threshold = configuration.selectionThreshold,
                )

                Box(
                    modifier = Modifier
                        .height(itemHeight)
                        .then(widthModifier)
                        .clickable(
                            enabled = !selected,
                            onClick = {
                                onItemClicked(index)
                                coroutineScope.launch {
                                    // The scroll runs in the remembered scope, so it outlives this
                                    // click lambda, and when it ends onScrollFinished reports the
                                    // new index.
                                    lazyListState.animateScrollToItem(index)
                                }
                            }
                        ),
                    contentAlignment = Alignment.Center,
                ) {
                    content(index, selected)
                }
            }
        }
    }
}

/**
 * Before any item has been laid out, only selectedIndex counts as selected. After that, an item is
 * selected when the absolute value of its distanceFromCenter is below threshold, which defaults to
 * 50f.
 */
@Composable
private fun isItemSelected(
    state: LazyListState,
    info: WheelPickerLayoutInfo,
    index: Int,
    selectedIndex: Int,
    threshold: Float = 50f,
): Boolean {
    // derivedStateOf recomposes readers only when the visible list switches between empty and
    // non-empty, not on every layout pass.
    val hasVisibleItems by remember { derivedStateOf { state.layoutInfo.visibleItemsInfo.isNotEmpty() } }
    return if (!hasVisibleItems) {
        index == selectedIndex
    } else {
        abs(info.distanceFromCenter(index)) < threshold
    }
}

/**
 * Shows four numbered rows on a white background, with unselected rows drawn in light grey.
 */
@Preview(showBackground = true, backgroundColor = 0xFFFFFFFF)
@Composable
private fun WheelPickerPreview() {
    SatisTheme {
        WheelPicker(
            itemCount = 4,
            startIndex = 0,
        ) { index, selected ->
            Text(
                text = "$index",
                modifier = Modifier,
                style = if (selected) {
                    MaterialTheme.typography.titleMedium
                } else {
                    MaterialTheme.typography.titleMedium.copy(
                        color = Color.LightGray
                    )
                },
            )
        }
    }
}
