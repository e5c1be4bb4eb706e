/*
 * Draws the calendar for a DatePickerState that the caller owns, so the selection stays readable
 * outside this function. Colours come from SatisTheme, and the text-input mode toggle is hidden.
 */
package com.ralvivel.consumer.composables.picker

import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

@Composable
fun StandardDatePicker(datePickerState: DatePickerState) {
    // The inherited text colour is cleared to Unspecified so that the picker's Text falls back to
    // the content colours set below, not to an outer style colour.
    CompositionLocalProvider(LocalTextStyle provides LocalTextStyle.current.copy(color = Color.Unspecified)) {
        // Days rejected by the state's SelectableDates are drawn with grey_3. A selected day uses
        // surface-coloured text on a primary circle.
        val colors =
            DatePickerDefaults.colors(
                containerColor = SatisTheme.colorScheme.background,
                selectedDayContainerColor = SatisTheme.colorScheme.primary,
                selectedDayContentColor = SatisTheme.colorScheme.surface,
                disabledDayContentColor = colorResource(id = R.color.grey_3),
                dayContentColor = SatisTheme.colorScheme.onBackground,
                todayContentColor = SatisTheme.colorScheme.primary,
                todayDateBorderColor = SatisTheme.colorScheme.primary,
                headlineContentColor = SatisTheme.colorScheme.onSurface,
                titleContentColor = SatisTheme.colorScheme.onSurfaceVariant,
                weekdayContentColor = SatisTheme.colorScheme.onSurfaceVariant,
                yearContentColor = SatisTheme.colorScheme.onSurfaceVariant,
                navigationContentColor = SatisTheme.colorScheme.onBackground,
                currentYearContentColor = SatisTheme.colorScheme.onSurface,
                selectedYearContentColor = SatisTheme.colorScheme.onPrimary,
                selectedYearContainerColor = SatisTheme.colorScheme.primary,
            )

        // With showModeToggle false, the user can pick dates only from the calendar grid.
        DatePicker(
            state = datePickerState,
            colors = colors,
            showModeToggle = false,
        )
    }
}
