package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel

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
