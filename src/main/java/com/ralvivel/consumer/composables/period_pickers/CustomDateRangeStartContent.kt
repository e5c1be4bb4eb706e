/*
 * Shows the start choices of a custom date range as a wheel picker bound to the caller's
 * MutableIntState. The wheel opens at the stored index, and each selection change is written back
 * to that state.
 */
package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.ralvivel.consumer.composables.wheel_picker.WheelPicker
import com.ralvivel.consumer.composables.wheel_picker.WheelPickerDefaults
import java.time.LocalDate

@Composable
internal fun CustomDateRangeStartContent(
    availableMonthYearOptions: List<Pair<LocalDate, String>>,
    modifier: Modifier,
    containerColor: Color,
    selectedStartIndex: MutableIntState,
    styles: PickerStyleSet
) {
    // Unlike the end wheel, this wheel passes the stored index as it is, without clamping. Only
    // each pair's String label is shown, and the LocalDate half stays with the caller.
    WheelPicker(
        modifier.background(containerColor),
        selectedStartIndex.intValue,
        availableMonthYearOptions.size,
        WheelPickerDefaults.compactConfiguration(3),
        { index -> selectedStartIndex.intValue = index }
    ) { index, selected ->
        PickerItem(
            availableMonthYearOptions[index].second,
            selected,
            styles,
            Modifier.fillMaxWidth()
        )
    }
}
