package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.calendar_pickers.YearWheel

/**
 * Renders a single year row of the year wheel, showing the option of [yearWheel] at [index].
 */
@Composable
internal fun LazyItemScope.YearPickerItem(
    index: Int,
    selected: Boolean,
    yearWheel: YearWheel,
    styles: PickerStyleSet,
) {
    // Throws if index is outside optionsValue; the value goes through Int so the row shows a whole
    // year.
    val text = yearWheel.optionsValue[index].toInt().toString()
    PickerItem(text = text, selected = selected, styles = styles)
}
