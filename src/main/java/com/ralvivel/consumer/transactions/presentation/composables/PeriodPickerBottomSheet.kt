/*
 * Shows a modal bottom sheet where the user picks a year, a month of a year, or a custom date
 * range, and reports the choice only after it passes validation. The caller's selection is copied
 * into local state, and each picker writes its changes back into that state. Pressing apply widens
 * custom ranges to whole months and runs the validation use case. A valid filter goes to onApply,
 * and an invalid one sends its year limit to onValidationFailed. Cancel and dismiss pass straight
 * through to their callbacks.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.composables.mosaico.button.standard.LargeSecondaryStandardButton
import com.ralvivel.consumer.composables.period_pickers.CustomDateRangePicker
import com.ralvivel.consumer.composables.period_pickers.MonthYearPicker
import com.ralvivel.consumer.composables.period_pickers.YearPicker
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.domain.usecase.ValidatePeriodFilterUseCase
import com.ralvivel.consumer.transactions.presentation.model.PeriodFilter
import com.ralvivel.consumer.transactions.presentation.model.PeriodMode

import java.time.LocalDate

/**
 * The mode is fixed by initialSelection: every update here copies the selection with new year,
 * month or dates, but never a new mode. Edits stay local until apply succeeds.
 */
@Composable
fun PeriodPickerBottomSheet(
    initialSelection: PeriodFilter,
    onApply: (PeriodFilter) -> Unit,
    onCancel: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: SheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    onValidationFailed: ((yearLimit: Long) -> Unit)? = null
) {
    // Remembered without a key, so a different initialSelection passed after the first composition
    // is ignored while the sheet stays in composition.
    var selection by remember { mutableStateOf(initialSelection) }
    // Taken once so that every fallback in the sheet uses the same day.
    val now = remember { LocalDate.now() }
    val validateUseCase = remember { ValidatePeriodFilterUseCase() }

    // Fixed at first composition and falling back to today. The custom picker starts from these
    // values, not from the live selection, so its later edits do not reseed it.
    val pickerInitialStartDate = remember {
        initialSelection.startDate ?: now
    }
    val pickerInitialEndDate = remember {
        initialSelection.endDate ?: now
    }

    StandardModalBottomSheet(
        modifier = modifier,
        sheetState = state,
        onDismissRequest = onDismissRequest,
        containerColor = colorResource(R.color.surface_color_overlay)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = R.dimen.spacing_4)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Chosen from initialSelection, while the picker below follows selection.mode. The two
            // always agree because no update here changes mode.
            val title = when (initialSelection.mode) {
                PeriodMode.YEAR -> R.string.select_year
                PeriodMode.MONTH -> R.string.select_month
                PeriodMode.CUSTOM -> R.string.custom_period_time
            }
            Text(
                text = stringResource(id = title),
                color = colorResource(R.color.text_color_title),
                style = SatisTheme.typography.mosaicoTitleXs
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_6)))

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.Center
            ) {
                // Each branch reads its own fields and falls back to the current date when they
                // are null.
                when (selection.mode) {
                    PeriodMode.YEAR -> {
                        val year = selection.year ?: now.year
                        YearPicker(
                            modifier = Modifier.fillMaxWidth(),
                            year = year,
                            onYearChange = { selectedYear ->
                                selection = selection.copy(
                                    year = selectedYear
                                )
                            },
                            containerColor = colorResource(R.color.surface_color_canvas)
                        )
                    }

                    // Worked example: a monthIndex of 6 gives month 7. A null index in March gives
                    // 2, then month 3. An index of 12 wraps round to month 1.
                    PeriodMode.MONTH -> {
                        val year = selection.year ?: now.year
                        // 1-based month number derived from the 0-based month index
                        val month = (selection.monthIndex ?: (now.monthValue - 1)) % 12 + 1

                        // Rebuilt only when the year changes. Its yearsOptionsValue list turns the
                        // year position reported by the picker into an actual year.
                        val monthYearWheel = remember(year) {
                            MonthYearWheel(
                                initialMonth = month,
                                initialYear = year
                            )
                        }

                        // The picker reports the year as a position in the wheel's options. A
                        // position outside the list falls back to the current year. The month
                        // value is stored in monthIndex exactly as the picker reports it.
                        MonthYearPicker(
                            modifier = Modifier.fillMaxWidth(),
                            today = LocalDate.of(year, month, 1),
                            onMonthYearChange = { selectedMonth, selectedYear ->
                                val selectedYearValue = monthYearWheel.yearsOptionsValue
                                    .getOrElse(selectedYear) { now.year }
                                selection = selection.copy(
                                    year = selectedYearValue,
                                    monthIndex = selectedMonth
                                )
                            },
                            containerColor = colorResource(R.color.surface_color_canvas)
                        )
                    }

                    PeriodMode.CUSTOM -> {
                        // Each change replaces both ends of the range together.
                        CustomDateRangePicker(
                            modifier = Modifier.fillMaxWidth(),
                            initialStartDate = pickerInitialStartDate,
                            initialEndDate = pickerInitialEndDate,
                            containerColor = colorResource(R.color.surface_color_canvas),
                            onDateRangeChange = { start, end ->
                                selection = selection.copy(
                                    startDate = start,
                                    endDate = end
                                )
                            }
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_10)))

            val applyButtonLabel = stringResource(id = R.string.generic_apply)
            // Rebuilt only when a callback changes. It still applies the latest choice, because
            // selection is read through its state object when the button is clicked, not when the
            // lambda is built.
            val onApplyClick: () -> Unit = remember(onValidationFailed, onApply) {
                {
                    // Custom mode: widen the range to the first day of the start month and the last day of the end month.
                    val normalizedSelection = if (selection.mode == PeriodMode.CUSTOM) {
                        // Example: a start of 2024-03-15 becomes 2024-03-01, and an end of
                        // 2024-02-10 becomes 2024-02-29. When endDate is null the safe call stops
                        // first, so the non-null assertion is never reached.
                        selection.copy(
                            startDate = selection.startDate?.withDayOfMonth(1),
                            endDate = selection.endDate?.withDayOfMonth(
                                selection.endDate!!.lengthOfMonth()
                            )
                        )
                    } else {
                        selection
                    }
                    // Validation runs on the widened range, so the whole months are checked rather
                    // than the raw picked days.
                    when (val result = validateUseCase.execute(normalizedSelection)) {
                        is ValidatePeriodFilterUseCase.ValidationResult.Invalid -> {
                            // When no failure callback is given, an invalid choice does nothing
                            // and the sheet stays open with the selection unchanged.
                            onValidationFailed?.invoke(result.yearLimit)
                        }
                        ValidatePeriodFilterUseCase.ValidationResult.Valid -> {
                            // Callers receive the normalized filter, never the raw picked dates.
                            onApply(normalizedSelection)
                        }
                    }
                }
            }
            LargePrimaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                text = applyButtonLabel,
                onClick = onApplyClick
            )

            Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_2)))

            // Cancel reports no selection. Local edits are simply dropped with the sheet.
            LargeSecondaryStandardButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.generic_cancel),
                onClick = onCancel
            )
        }
    }
}

/**
 * Renders month mode with monthIndex 6, which the month formula turns into July 2025.
 */
@Composable
@Preview(showBackground = true, name = "Period Picker Bottom Sheet")
private fun PeriodPickerBottomSheetPreview() {
    SatisTheme {
        PeriodPickerBottomSheet(
            initialSelection = PeriodFilter(mode = PeriodMode.MONTH, year = 2025, monthIndex = 6),
            onApply = {},
            onCancel = {},
            onDismissRequest = {},
            modifier = Modifier
        )
    }
}
