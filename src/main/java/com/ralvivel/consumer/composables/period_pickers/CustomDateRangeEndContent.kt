/*
 * Shows the end choices of a custom date range as a wheel picker whose selection lives in the
 * caller's MutableIntState. Scrolling writes the new index back there, and the caller reads it
 * from that state.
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
internal fun CustomDateRangeEndContent(
    availableEndOptions: List<Pair<LocalDate, String>>,
    modifier: Modifier,
    containerColor: Color,
    selectedEndIndex: MutableIntState,
    styles: PickerStyleSet
) {
    // The stored index is clamped to the last option, so an index left over from a longer list
    // still lands in range: index 7 with 5 options starts the wheel at 4. Only each pair's String
    // label is drawn.
    WheelPicker(
        modifier.background(containerColor),
        selectedEndIndex.intValue.coerceAtMost(availableEndOptions.size - 1),
        availableEndOptions.size,
        WheelPickerDefaults.compactConfiguration(3),
        { index -> selectedEndIndex.intValue = index }
    ) { index, selected ->
        PickerItem(
            availableEndOptions[index].second,
            selected,
            styles,
            Modifier
                .fillMaxWidth()
                .background(containerColor)
        )
    }
}
