/*
 * Lets the picker ask which list item sits at its center and how far a row is from it. The default
 * is remembered on top of a LazyListState. calculateCenteredItemIndex turns the centered item into
 * the index the picker treats as current.
 */
package com.ralvivel.consumer.composables.wheel_picker

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

interface WheelPickerLayoutInfo {
    fun getCenteredItem(): WheelPickerItem?
    fun distanceFromCenter(index: Int): Int
}

@Composable
fun rememberWheelPickerLayoutInfo(lazyListState: LazyListState): WheelPickerLayoutInfo {
    // Keyed on the list state, so passing a different state builds a new instance.
    return remember(lazyListState) {
        DefaultWheelPickerLayoutInfo(lazyListState)
    }
}

// A centered item that is partly scrolled away counts as the following one.
fun calculateCenteredItemIndex(wheelPickerLayoutInfo: WheelPickerLayoutInfo): Int? {
    val centeredIndex = wheelPickerLayoutInfo.getCenteredItem()?.index
    return when {
        wheelPickerLayoutInfo.getCenteredItem()?.offset == 0 -> centeredIndex
        // For example, item 4 with any nonzero offset yields 5. When there is no centered item,
        // the result falls through to null.
        centeredIndex != null -> centeredIndex + 1
        else -> centeredIndex
    }
}
