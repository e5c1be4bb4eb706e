/*
 * Shows a Material 3 date picker in a dialog with themed confirm and cancel buttons and passes the
 * chosen date back to the caller. One DatePickerState is created from the initial selection,
 * displayed month, year range and selectable-date filter. It is handed to StandardDatePicker for
 * drawing, and the confirm button reads the selection from the same object. Confirming calls
 * onDateSelected and then onDismiss, so a caller that closes the dialog in onDismiss gets the date
 * first.
 */
package com.ralvivel.consumer.composables.picker

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import kotlin.ranges.IntRange

/**
 * The initial values, range and filter only seed the remembered state, so changing them on a later
 * recomposition does not reset a selection the user has already made.
 */
@Composable
fun ModalDatePicker(
    onDateSelected: (Long?) -> Unit,
    onDismiss: () -> Unit,
    initialSelectedDateMillis: Long? = null,
    initialDisplayedDateMillis: Long? = null,
    dates: SelectableDates = DatePickerDefaults.AllDates,
    range: IntRange = DatePickerDefaults.YearRange,
) {
    // The displayed-month millis only picks the month shown first, so any timestamp inside a month
    // opens that month; with null, the picker's default month is used.
    val datePickerState =
        rememberDatePickerState(
            initialSelectedDateMillis = initialSelectedDateMillis,
            initialDisplayedMonthMillis = initialDisplayedDateMillis,
            yearRange = range,
            selectableDates = dates,
        )

    // Dismissing by tapping outside or pressing back calls only onDismiss, never onDateSelected.
    return DatePickerDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDateSelected(datePickerState.selectedDateMillis)
                    onDismiss()
                },
                modifier = Modifier.maestroTag("generic_confirm"),
                enabled = datePickerState.selectedDateMillis != null,
                colors =
                    ButtonDefaults.textButtonColors(
                        containerColor = SatisTheme.colorScheme.background,
                    ),
            ) {
                // The text colour is set by hand to match the enabled flag: primary when a date is
                // selected, otherwise the disabled colour.
                Text(
                    stringResource(R.string.generic_confirm),
                    color =
                        if (datePickerState.selectedDateMillis != null) {
                            SatisTheme.colorScheme.primary
                        } else {
                            colorResource(id = R.color.disabled_text)
                        },
                )
            }
        },
        dismissButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.maestroTag("generic_cancel"),
                colors =
                    ButtonDefaults.textButtonColors(
                        containerColor = SatisTheme.colorScheme.background,
                    ),
            ) {
                // Cancel is always enabled, but its text always uses the disabled colour.
                Text(
                    stringResource(id = R.string.generic_cancel),
                    color = colorResource(id = R.color.disabled_text),
                )
            }
        },
        colors =
            DatePickerDefaults.colors(
                containerColor = SatisTheme.colorScheme.background,
            ),
    ) {
        // The dialog body shares datePickerState, so a day tapped here enables the confirm button
        // on the next recomposition.
        StandardDatePicker(datePickerState)
    }
}
