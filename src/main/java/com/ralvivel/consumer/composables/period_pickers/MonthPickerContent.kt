/*
 * Shows month names as a wheel picker that keeps its position in the caller's month
 * MutableIntState. On every change it reports the month index together with the year index, which
 * is held in a separate state.
 */
package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralvivel.consumer.composables.wheel_picker.WheelPicker
import com.ralvivel.consumer.composables.wheel_picker.WheelPickerDefaults

@Composable
internal fun MonthPickerContent(
    monthOptions: List<String>,
    modifier: Modifier,
    containerColor: Color,
    selectedMonthIndex: MutableIntState,
    onMonthYearChange: (Int, Int) -> Unit,
    selectedYearIndex: MutableIntState,
    styles: PickerStyleSet
) {
    // Clamping keeps the starting position inside the list: index 11 with 6 month options opens at
    // 5.
    WheelPicker(
        modifier.background(containerColor),
        selectedMonthIndex.intValue.coerceAtMost(monthOptions.size - 1),
        monthOptions.size,
        WheelPickerDefaults.configuration().copy(5),
        { index ->
            selectedMonthIndex.intValue = index
            // The month state is written first, so the callback gets the new month together with
            // whatever year index is stored at that moment.
            onMonthYearChange(selectedMonthIndex.intValue, selectedYearIndex.intValue)
        }
    ) { index, selected ->
        PickerItem(
            monthOptions[index],
            selected,
            styles
        )
    }
}
