package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel
import com.ralvivel.consumer.composables.calendar_pickers.YearWheel

// Item content of the year wheel: shows the year at the given index.
internal fun YearPickerItem(
    monthYearWheel: MonthYearWheel,
    styles: PickerStyleSet
): @Composable LazyItemScope.(Int, Boolean) -> Unit = { index, selected ->
    PickerItem(
        monthYearWheel.yearsOptionsValue[index].toInt().toString(),
        selected,
        styles
    )
}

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
    PickerItem(text = text, isSelected = selected, styles = styles)
}
