/*
 * Renders an export-period chooser: a dropdown of period types, then a read-only date field for
 * the chosen type, plus a range warning for custom periods. All selection and sheet visibility
 * live in a remembered PeriodPickerState, and every picker writes back through setSelectPeriod. A
 * keyed effect reports each new selection to onPeriodSelected. Tapping the date field sets a
 * visibility flag on the state, and a single modal sheet then shows the year, month-year or
 * custom-dates picker for the current selection.
 */
package com.ralvivel.consumer.invest.presentation.documents.periodselector.components

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import com.ralvivel.consumer.composables.bottomsheet.CustomDatesPickerBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.MonthYearPickerBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.YearPickerBottomSheet
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel
import com.ralvivel.consumer.composables.calendar_pickers.YearWheel
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.field.DropdownTextField
import com.ralvivel.consumer.composables.field.StandardTextField
import com.ralvivel.consumer.composables.icon.InfoOutlineIcon
import com.ralvivel.consumer.invest.presentation.documents.periodselector.model.ExportPeriod
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.time.LocalDate
import java.time.Month
import java.time.Period

/**
 * Lets the caller pick a period type and its dates, and reports each new selection through
 * onPeriodSelected; maxCustomRange defaults to one year and is passed with maxRangeWarningMessage
 * to the custom-dates sheet.
 */
@Composable
internal fun PeriodPicker(
    modifier: Modifier = Modifier,
    onPeriodSelected: (ExportPeriod) -> Unit,
    maxCustomRange: Period = Period.ofYears(1),
    maxRangeWarningMessage: String,
) {
    // Held with remember rather than rememberSaveable, so the selection survives recomposition but
    // is lost when the composition is recreated, for example on a configuration change.
    val periodPickerState = remember { PeriodPickerState() }

    val context = LocalContext.current
    // One sheet state is shared by all three bottom sheets; only one is composed at a time, and
    // skipping the partial state makes each sheet open fully expanded.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    // Keyed on the selection, so the effect restarts only when the value changes by equality; the
    // first run with no selection reports nothing, and reselecting an equal period does not call
    // back again.
    LaunchedEffect(periodPickerState.selectedPeriod) {
        periodPickerState.selectedPeriod?.let { onPeriodSelected(it) }
    }

    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.profile_download_transactions_period),
            style = SatisTheme.typography.bodyMedium.copy(
                color = colorResource(R.color.txt_copy_title),
                fontWeight = FontWeight.SemiBold,
            ),
            modifier = Modifier.maestroTag("profile_download_transactions_period")
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // Options come from ExportPeriod's labels, and a chosen label is mapped back to a period;
        // with no selection the field shows an empty string.
        DropdownTextField(
            items = ExportPeriod.getPeriodLabels(context),
            onValueChange = { periodLabel ->
                periodPickerState.setSelectPeriod(
                    ExportPeriod.getExportPeriodFromLabel(context, periodLabel)
                )
            },
            value = periodPickerState.selectedPeriod?.getLabel(context) ?: "",
            modifier = Modifier,
            label = stringResource(R.string.profile_download_transactions_period)
        )

        // The date field and any warning are composed only after a period exists; clearing the
        // selection removes them and their press collector.
        periodPickerState.selectedPeriod?.let {
            val date = when (it) {
                is ExportPeriod.Year -> it.value
                is ExportPeriod.Month -> it.value
                is ExportPeriod.Custom -> it.value
            }
            // The field label follows the period subtype, so switching from Month to Year relabels
            // the same field.
            val label = when (it) {
                is ExportPeriod.Year -> stringResource(R.string.select_year)
                is ExportPeriod.Month -> stringResource(R.string.select_month)
                is ExportPeriod.Custom -> stringResource(R.string.select_dates)
            }

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // Opens the picker matching the selected period type when the field is tapped
            val interactionSourceDate = remember { MutableInteractionSource() }
            // The source is remembered, so this collector starts once and runs while this branch
            // stays composed. A read-only field opens nothing by itself, so a press release is
            // turned into a request for the matching sheet.
            LaunchedEffect(interactionSourceDate) {
                interactionSourceDate.interactions.collect {
                    when (it) {
                        is PressInteraction.Release -> {
                            // Reads the selection at release time rather than the value captured
                            // for this composition, so a tap opens the picker for whatever type is
                            // current.
                            when (periodPickerState.selectedPeriod) {
                                is ExportPeriod.Custom -> {
                                    periodPickerState.showCustomPicker()
                                }

                                is ExportPeriod.Month -> {
                                    periodPickerState.showMonthPicker()
                                }

                                is ExportPeriod.Year -> {
                                    periodPickerState.showYearPicker()
                                }

                                // The selection is nullable, so the exhaustive when needs this
                                // branch; nothing is opened.
                                null -> {
                                    // no-op
                                }
                            }
                        }
                    }
                }
            }

            // Typing is disabled, so the text only changes when a sheet stores a new period, and
            // the press source above drives all interaction.
            StandardTextField(
                value = date,
                onValueChange = { newValue ->
                    periodPickerState.setSelectPeriod(it)
                },
                modifier = Modifier.fillMaxWidth(),
                label = label,
                readOnly = true,
                interactionSource = interactionSourceDate
            )

            // The range warning appears only for custom periods, the only type whose span the user
            // sets freely.
            if (it is ExportPeriod.Custom) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)))
                        .background(colorResource(R.color.bg_app_fields))
                        .padding(
                            horizontal = dimensionResource(R.dimen.spacing_3),
                            vertical = dimensionResource(R.dimen.spacing_2)
                        ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    InfoOutlineIcon(
                        color = colorResource(R.color.icn_over_enabled),
                    )

                    Text(
                        text = maxRangeWarningMessage,
                        style = SatisTheme.typography.labelMedium.copy(
                            color = colorResource(R.color.txt_copy_title),
                        ),
                        modifier = Modifier.padding(start = dimensionResource(R.dimen.spacing_2))
                    )
                }
            }
        }

        when {
            // Only the first true flag is honoured, so if several were set at once the year sheet
            // would win, then month, then custom.
            periodPickerState.isYearPickerVisible -> {
                StandardModalBottomSheet(
                    sheetState = sheetState,
                    onDismissRequest = { periodPickerState.hideYearPicker() },
                ) {
                    // The wheel starts on the current Year selection's year, or gets null when the
                    // selection is another type.
                    YearWheel(initialValue = (periodPickerState.selectedPeriod as? ExportPeriod.Year)?.date?.year)
                        .let {
                            // The wheel state from let drives this sheet. A picked year is stored
                            // as January 1 of that year, so choosing year Y gives a Year period
                            // dated Y-01-01.
                            YearPickerBottomSheet(
                                uiState = it,
                                onSelectYear = { newYear ->
                                    periodPickerState.setSelectPeriod(
                                        ExportPeriod.Year(
                                            LocalDate.of(
                                                newYear,
                                                Month.JANUARY,
                                                1
                                            )
                                        )
                                    )
                                },
                                onCancel = { periodPickerState.hideYearPicker() }
                            )
                        }
                }
            }

            periodPickerState.isMonthPickerVisible -> {
                StandardModalBottomSheet(
                    sheetState = sheetState,
                    onDismissRequest = { periodPickerState.hideMonthPicker() },
                ) {
                    // Month (1 to 12) and year are both read from the current Month selection; if
                    // the selection is not a Month, both are null.
                    MonthYearWheel(
                        initialMonth = (periodPickerState.selectedPeriod as? ExportPeriod.Month)?.date?.monthValue,
                        initialYear = (periodPickerState.selectedPeriod as? ExportPeriod.Month)?.date?.year
                    )
                        .let {
                            // The value returned by the sheet is wrapped as a Month period without
                            // further changes.
                            MonthYearPickerBottomSheet(
                                uiState = it,
                                onSelectDate = { newValue ->
                                    periodPickerState.setSelectPeriod(
                                        ExportPeriod.Month(
                                            newValue
                                        )
                                    )
                                },
                                onCancel = { periodPickerState.hideMonthPicker() }
                            )
                        }
                }
            }

            // The custom sheet receives the maximum range and the warning text, so its range
            // checks use the same limit as the warning shown under the field.
            periodPickerState.isCustomPickerVisible -> {
                StandardModalBottomSheet(
                    sheetState = sheetState,
                    onDismissRequest = { periodPickerState.hideCustomPicker() },
                ) {
                    // Null unless the current selection is already Custom, and in that case the
                    // previous dates seed the sheet.
                    val startEndDate =
                        (periodPickerState.selectedPeriod as? ExportPeriod.Custom)?.startEndDate

                    // With no earlier custom range, start and end both default to the first day of
                    // the current month, so the initial range covers a single day.
                    CustomDatesPickerBottomSheet(
                        initialStartDate = startEndDate?.first?.toLocalDate()
                            ?: LocalDate.now().withDayOfMonth(1),
                        initialEndDate = startEndDate?.second?.toLocalDate()
                            ?: LocalDate.now().withDayOfMonth(1),
                        onSelectDates = { startDate, endDate ->
                            periodPickerState.setSelectPeriod(ExportPeriod.Custom(startDate, endDate))
                        },
                        onCancel = { periodPickerState.hideCustomPicker() },
                        maxRangeWarningMessage = maxRangeWarningMessage,
                        period = maxCustomRange
                    )
                }
            }
        }
    }
}

/**
 * Shows the picker inside the app theme with a no-op callback and full-width padding, so no
 * selection leaves the preview.
 */
@Preview
@Composable
private fun PeriodPickerPreview() {
    SatisTheme {
        PeriodPicker(
            onPeriodSelected = {},
            maxRangeWarningMessage = "$5000",
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.spacing_4))
        )
    }
}
