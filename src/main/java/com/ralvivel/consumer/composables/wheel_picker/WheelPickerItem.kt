/*
 * Pairs a list item's index with an offset for the picker's centered-item lookup.
 */
package com.ralvivel.consumer.composables.wheel_picker

data class WheelPickerItem(
    val index: Int,
    val offset: Int
)
