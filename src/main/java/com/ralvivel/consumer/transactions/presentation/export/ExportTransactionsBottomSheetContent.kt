/*
 * Chooses the body of the export screen's bottom sheet from the requested sheet type. The year,
 * month and custom sheets are pickers. Each is seeded from the current selected period only when
 * that period is of the matching kind. Each reports the user's choice as a period selection
 * action, or its cancellation as a dismiss request, to the activity's view model. The feedback
 * sheet is given only the document loading flag and the signed-in profile's email.
 */
package com.ralvivel.consumer.transactions.presentation.export

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource

import com.ralvivel.consumer.composables.bottomsheet.CustomDatesPickerBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.MonthYearPickerBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.YearPickerBottomSheet
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel
import com.ralvivel.consumer.composables.calendar_pickers.YearWheel
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.transactions.presentation.export.models.ExportPeriod
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsAction
import com.ralvivel.consumer.transactions.presentation.export.models.ExportTransactionsState
import com.ralvivel.shared.profile.ui.export_transaction.ui.export_transaction.ExportTransactionsFeedbackContentBottomSheet
import com.ralvivel.shared.savings.ui.SavingsDefaults

import java.time.LocalDate
import java.time.Month

@Composable
internal fun ColumnScope.ExportTransactionsBottomSheetContent(
    sheetType: ExportTransactionsState.BottomSheetType,
    uiState: ExportTransactionsState,
    activity: ExportTransactionsActivity
) {
    // Each sheet type has its own branch. A new type needs a branch here as well.
    when (sheetType) {
        ExportTransactionsState.BottomSheetType.YEAR_PICKER -> {
            // The wheel gets null unless the current selection is a Year period. A picked year is
            // stored as a Year period dated the first of January, so 2023 becomes 2023-01-01.
            YearPickerBottomSheet(
                uiState = YearWheel(
                    initialValue = (uiState.selectedPeriod as? ExportPeriod.Year)?.date?.year
                ),
                onSelectYear = { year ->
                    activity.viewModel.onUser(
                        ExportTransactionsAction.SelectExportPeriod(
                            ExportPeriod.Year(LocalDate.of(year, Month.JANUARY, 1))
                        )
                    )
                },
                onCancel = {
                    activity.viewModel.onUser(
                        ExportTransactionsAction.OnDismissBottomSheetRequested
                    )
                }
            )
        }

        ExportTransactionsState.BottomSheetType.MONTH_PICKER -> {
            // This is null unless the selection is a Month period, and then both wheel values
            // below are null too. A Month dated 2024-03-15 seeds month 3 and year 2024.
            val selectedMonth = (uiState.selectedPeriod as? ExportPeriod.Month)?.date

            // The picked date is wrapped in a Month period as it is received. The day of month is
            // not normalised here.
            MonthYearPickerBottomSheet(
                uiState = MonthYearWheel(
                    initialMonth = selectedMonth?.monthValue,
                    initialYear = selectedMonth?.year
                ),
                onSelectDate = { date ->
                    activity.viewModel.onUser(
                        ExportTransactionsAction.SelectExportPeriod(
                            ExportPeriod.Month(date)
                        )
                    )
                },
                onCancel = {
                    activity.viewModel.onUser(
                        ExportTransactionsAction.OnDismissBottomSheetRequested
                    )
                }
            )
        }

        ExportTransactionsState.BottomSheetType.FEEDBACK -> {
            // The padding wraps only the feedback content. The picker sheets in the other branches
            // get none from this function.
            Column(
                modifier = Modifier.padding(dimensionResource(id = R.dimen.spacing_4)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The email falls back to an empty string when no current profile is loaded.
                ExportTransactionsFeedbackContentBottomSheet(
                    isLoading = uiState.isLoadingDocument,
                    userEmail = activity.sessionVariables.profile.current?.email ?: ""
                )
            }
        }

        ExportTransactionsState.BottomSheetType.CUSTOM_PICKER -> {
            // This is null unless the current selection is a Custom period.
            val customPeriod = uiState.selectedPeriod as? ExportPeriod.Custom

            // With no custom selection, both start and end default to the first day of the current
            // month, so on 2024-05-20 both are 2024-05-01. The allowed range comes from a constant
            // defined in the savings defaults.
            CustomDatesPickerBottomSheet(
                initialStartDate = customPeriod?.startDate ?: LocalDate.now().withDayOfMonth(1),
                initialEndDate = customPeriod?.endDate ?: LocalDate.now().withDayOfMonth(1),
                onSelectDates = { startDate, endDate ->
                    activity.viewModel.onUser(
                        ExportTransactionsAction.SelectExportPeriod(
                            ExportPeriod.Custom(startDate, endDate)
                        )
                    )
                },
                onCancel = {
                    activity.viewModel.onUser(
                        ExportTransactionsAction.OnDismissBottomSheetRequested
                    )
                },
                maxRangeWarningMessage = stringResource(R.string.custom_period_max_1_year_warning),
                period = SavingsDefaults.certificateOfLossMaxCustomPickerRangePeriod
            )
        }
    }
}
