package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.ui.text.TextStyle

/**
 * Bundle of [TextStyle]s used to render a single picker item. Two cases:
 *
 * - [selected]: selected item.
 * - [unselected]: all other items.
 *
 * The presets live in [PickerStyles] ([PickerStyles.big], [PickerStyles.medium], [PickerStyles.small]).
 */
internal data class PickerStyleSet(val selected: TextStyle, val unselected: TextStyle)
