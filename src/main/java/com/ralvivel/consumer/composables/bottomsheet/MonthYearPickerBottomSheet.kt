/*
 * Renders a bottom-sheet body where the user picks a month and year and then confirms or cancels.
 * The incoming MonthYearWheel seeds both the picker's starting date and the local month and year
 * state. Wheel changes update only that local state. Confirm turns the local state into the first
 * day of the chosen month and passes it to onSelectDate. Cancel just calls onCancel.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.TertiaryButton
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.period_pickers.MonthYearPicker
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.time.LocalDate

@Composable
internal fun MonthYearPickerBottomSheet(
    uiState: MonthYearWheel,
    modifier: Modifier = Modifier,
    onSelectDate: (LocalDate) -> Unit,
    onCancel: () -> Unit,
) {
    // The chosen month is kept as a zero-based index, since one is added before building a date,
    // and the year as a nullable value. Both start from uiState, so confirming without moving the
    // wheel returns the incoming selection, and remember keeps them across recompositions.
    var selectedMonth by remember { mutableIntStateOf(uiState.selectedMonthIndex) }
    var selectedYear by remember { mutableStateOf(uiState.selectedYearValue) }

    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.select_month),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .maestroTag("select_month"),
            style = SatisTheme.typography.headlineMedium
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        Text(
            text = stringResource(R.string.select_month_subtitle),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .maestroTag("select_month_subtitle"),
            style = SatisTheme.typography.bodySmall
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // This is the picker's starting position, built from uiState rather than the local state,
        // with the day fixed to 1 so every month is valid. For example, index 5 and year 2024 give
        // 2024-06-01, and a null year falls back to the current year. The month index must be 0 to
        // 11, or LocalDate.of throws.
        val currentSelectedDate = LocalDate.of(
            uiState.selectedYearValue ?: LocalDate.now().year,
            uiState.selectedMonthIndex + 1,
            1
        )

        MonthYearPicker(
            today = currentSelectedDate,
            onMonthYearChange = { month, yearIndex ->
                selectedMonth = month
                selectedYear =
                    if (yearIndex >= 0 && yearIndex < uiState.yearsOptionsValue.size)
                        uiState.yearsOptionsValue[yearIndex]
                    else LocalDate.now().year
            }
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_6)))
        StandardPrimaryButton(
            text = stringResource(R.string.generic_confirm),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_confirm"),
            onClick = {
                val selectedDate = LocalDate.of(
                    selectedYear ?: LocalDate.now().year,
                    selectedMonth + 1,
                    1
                )
                onSelectDate(selectedDate)
            },
        )
        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))
        TertiaryButton(
            text = stringResource(R.string.generic_cancel),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_cancel"),
            onClick = { onCancel() },
        )
    }
}

@Preview(showBackground = true)
@Composable
private fun MonthYearPickerBottomSheetPreview() {
    // Wrapping the preview in SatisTheme lets the typography lookups resolve, and the callbacks
    // are no-ops.
    SatisTheme {
        MonthYearPickerBottomSheet(
            uiState = MonthYearWheel(initialMonth = 6, initialYear = 2024),
            onSelectDate = {},
            onCancel = {},
        )
    }
}
