/*
 * Lets the user edit transaction filters (incoming or outgoing direction, a period and any set of
 * categories) inside a modal bottom sheet, and hands the result to the caller only when Apply
 * passes period validation. Every edit goes to a state holder seeded from the incoming filters, so
 * nothing reaches the caller before Apply. Choosing a period option replaces the main sheet with a
 * period picker, seeded from a pending selection built for that mode. Closing the picker in any of
 * its three ways brings the main sheet back. A failed period check, from the picker or from Apply,
 * raises an error dialog that can lead to export.
 */
package com.ralvivel.consumer.transactions.presentation.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardModalBottomSheet
import com.ralvivel.consumer.composables.chip.RegularFilterChip
import com.ralvivel.consumer.composables.clickableWithRipple
import com.ralvivel.consumer.composables.field.DropdownTextField
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.mosaico.button.standard.LargePrimaryStandardButton
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.consumer.transactions.domain.usecase.ValidatePeriodFilterUseCase.ValidationResult
import com.ralvivel.consumer.transactions.presentation.model.FilterInteraction
import com.ralvivel.consumer.transactions.presentation.model.PeriodFilter
import com.ralvivel.consumer.transactions.presentation.model.PeriodMode
import com.ralvivel.consumer.transactions.presentation.model.TransactionCategory
import com.ralvivel.consumer.transactions.presentation.model.TransactionDirection
import com.ralvivel.consumer.transactions.presentation.model.TransactionFilters
import com.ralvivel.consumer.transactions.presentation.model.TransactionFiltersStateHolder
import com.ralvivel.consumer.transactions.presentation.model.rememberTransactionFiltersState
import com.ralvivel.customer.utils.toFormattedString

import java.time.LocalDate

/**
 * Bottom sheet for configuring and applying transaction filters.
 *
 * @param modifier The modifier to be applied to the bottom sheet.
 * @param onDismiss Callback invoked when the bottom sheet is dismissed.
 * @param onApplyFilters Callback invoked when the user applies filters. Provides the final [TransactionFilters].
 * @param filters Initial filters to populate the sheet.
 * @param onInteraction Optional callback reporting filter interactions.
 * @param onExport Optional callback triggered after the user confirms exporting the filtered range from the error dialog.
 */
@Composable
fun TransactionFiltersBottomSheet(
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    onApplyFilters: (TransactionFilters) -> Unit,
    filters: TransactionFilters = TransactionFilters(),
    onInteraction: ((FilterInteraction) -> Unit)? = null,
    onExport: (() -> Unit)? = null,
) {
    // Working copy of the filters for this sheet. Chips, the period field, Clear all and Apply
    // read or write this holder, and only its toFilters() snapshot leaves the composable.
    val filtersState: TransactionFiltersStateHolder = rememberTransactionFiltersState(initialFilters = filters)

    // State for period picker
    var showPeriodPicker by remember { mutableStateOf(false) }
    // Selection the picker opens with. It is set just before showPeriodPicker turns true and reset
    // to null by every way the picker closes, so an old choice never seeds the next opening.
    var pendingPeriodSelection by remember { mutableStateOf<PeriodFilter?>(null) }

    // State for date range error dialog
    var showDateRangeErrorDialog by remember { mutableStateOf(false) }
    // Limit reported by the failed validation, passed to the dialog as maxWeeks. It is written
    // before showDateRangeErrorDialog is set, so after a failure the dialog never shows the
    // initial 0.
    var errorYearLimit by remember { mutableStateOf(0L) }

    // Date range error dialog
    if (showDateRangeErrorDialog) {
        // Drawn outside the if/else below, so it can appear over either the picker or the main
        // sheet. Confirming closes it, calls onExport, then reports ExportNavigationRequested,
        // each only when the caller supplied it. Dismissing only hides it.
        DateRangeErrorDialog(
            maxWeeks = errorYearLimit,
            onDismiss = { showDateRangeErrorDialog = false },
            onNavigateToExport = {
                showDateRangeErrorDialog = false
                onExport?.invoke()
                onInteraction?.invoke(FilterInteraction.ExportNavigationRequested)
            },
        )
    }

    // Period picker bottom sheet
    if (showPeriodPicker) {
        // Only one of the two sheets is composed at a time, so opening the picker removes the main
        // sheet and closing it composes the main one again. The seed falls back from the pending
        // selection to the period of the filters parameter, then to a YEAR filter with no year
        // set. Applying writes the period to the holder; cancel and close discard it. A validation
        // failure inside the picker opens the error dialog and leaves the picker shown.
        PeriodPickerBottomSheet(
            initialSelection = pendingPeriodSelection ?: filters.period
                ?: PeriodFilter(mode = PeriodMode.YEAR),
            onApply = { period: PeriodFilter ->
                filtersState.period = period
                showPeriodPicker = false
                pendingPeriodSelection = null
            },
            onCancel = {
                val mode = pendingPeriodSelection?.mode ?: PeriodMode.YEAR
                showPeriodPicker = false
                pendingPeriodSelection = null
            },
            onDismissRequest = {
                // Close button: go back to main filters
                showPeriodPicker = false
                pendingPeriodSelection = null
            },
            onValidationFailed = { yearLimit ->
                errorYearLimit = yearLimit
                showDateRangeErrorDialog = true
            },
        )
    } else {
        // Main filters bottom sheet
        StandardModalBottomSheet(
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
            onDismissRequest = onDismiss,
            modifier = modifier,
            containerColor = colorResource(id = R.color.surface_color_overlay),
            content = {
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .navigationBarsPadding()
                            .verticalScroll(rememberScrollState())
                            .padding(horizontal = dimensionResource(id = R.dimen.spacing_4)),
                ) {
                    // Header with Title and Clear All button
                    Box(modifier = Modifier.fillMaxWidth().padding(top = dimensionResource(id = R.dimen.spacing_4))) {
                        // Centered across the full-width header Box, while Clear all is aligned to
                        // the end of the same Box on top of it.
                        Text(
                            text = stringResource(id = R.string.transaction_filters_title),
                            modifier = Modifier.align(Alignment.Center).maestroTag(tag = "transactions_filters_title"),
                            style = SatisTheme.typography.mosaicoTitleXxs,
                        )

                        // Read once here so the click handler and the color below agree. With no
                        // active filters the label gets no click modifier at all and is drawn in
                        // the disabled color.
                        val hasActiveFilters: Boolean = filtersState.hasActiveFilters
                        Text(
                            text = stringResource(id = R.string.transaction_filters_clear_all),
                            modifier =
                                Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(horizontal = dimensionResource(id = R.dimen.spacing_4))
                                    .maestroTag(tag = "transactions_filters_button_clear_all")
                                    .then(
                                        if (hasActiveFilters) {
                                            // Clearing resets only the holder. The sheet stays
                                            // open and onApplyFilters is not called, so the user
                                            // still has to press Apply to pass the cleared filters
                                            // on.
                                            Modifier.clickableWithRipple(bounded = false) {
                                                filtersState.clearAll()
                                                onInteraction?.invoke(FilterInteraction.ClearAllClicked)
                                            }
                                        } else {
                                            Modifier
                                        },
                                    ),
                            color =
                                if (hasActiveFilters) {
                                    colorResource(id = R.color.text_color_title)
                                } else {
                                    colorResource(id = R.color.text_color_disabled)
                                },
                            style = SatisTheme.typography.mosaicoBodySmSemibold,
                        )
                    }

                    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_4)))

                    // Transaction Direction Section (FilterChips)
                    SectionTitle(text = stringResource(id = R.string.transaction_filters_type_title))

                    // The two direction chips share one fixed row with no wrapping, unlike the
                    // category chips below.
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2)),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // direction holds a single value, so at most one of the two chips is shown
                        // active. Tapping a chip hands its direction to toggleDirection on the
                        // holder.
                        RegularFilterChip(
                            text = stringResource(id = R.string.transaction_filter_incoming),
                            active = filtersState.direction == TransactionDirection.INCOMING,
                            onClick = { filtersState.toggleDirection(TransactionDirection.INCOMING) },
                            startIcon = {
                            },
                        )

                        RegularFilterChip(
                            text = stringResource(id = R.string.transaction_filter_outgoing),
                            active = filtersState.direction == TransactionDirection.OUTGOING,
                            onClick = { filtersState.toggleDirection(TransactionDirection.OUTGOING) },
                            startIcon = {
                            },
                        )
                    }

                    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_10)))

                    // Date Range Section
                    SectionTitle(text = stringResource(id = R.string.transaction_filters_date_range_title))

                    // Dropdown for period selection
                    val yearLabel: String = stringResource(id = R.string.generic_year)
                    val monthLabel: String = stringResource(id = R.string.generic_month)
                    val customLabel: String = stringResource(id = R.string.custom_period_time)
                    // Labels are resolved once and serve both as the dropdown items and as the
                    // values matched when mapping a chosen item back to a PeriodMode. The list and
                    // the when branches below must stay in step.
                    val options: List<String> =
                        listOf(
                            yearLabel,
                            monthLabel,
                            customLabel,
                        )
                    // Shows the holder's period formatted by formatPeriodSelection, or an empty
                    // field when no period is set. Picking an item does not change the period; it
                    // only prepares the picker's seed and opens the picker.
                    DropdownTextField(
                        label = stringResource(id = R.string.profile_download_transactions_period),
                        items = options,
                        value =
                            filtersState.period?.let { currentPeriod ->
                                formatPeriodSelection(currentPeriod)
                            } ?: "",
                        onValueChange = { selectedOption: String ->
                            // Determine the period mode from selected option
                            val mode =
                                when (selectedOption) {
                                    // Matching is by label text. If two labels resolved to the
                                    // same string the first branch would win, and any unmatched
                                    // text falls back to YEAR.
                                    yearLabel -> PeriodMode.YEAR
                                    monthLabel -> PeriodMode.MONTH
                                    // For example, with a MONTH period already set, choosing the
                                    // month label reuses it so the picker reopens on that month.
                                    // Choosing the year label instead seeds a fresh YEAR selection
                                    // for the current year.
                                    customLabel -> PeriodMode.CUSTOM
                                    else -> PeriodMode.YEAR
                                }

                            // Initialize pendingPeriodSelection with a default selection for the mode
                            // This ensures the period picker always opens with a valid selection for that mode
                            pendingPeriodSelection =
                                if (filtersState.period?.mode == mode) {
                                    // If current period already matches the mode, use it
                                    filtersState.period
                                } else {
                                    // Otherwise, create a new initial selection for this mode
                                    createInitialPeriodSelection(mode = mode)
                                }

                            showPeriodPicker = true
                        },
                    )

                    Spacer(modifier = Modifier.height(height = dimensionResource(id = R.dimen.spacing_10)))

                    // Categories Section (FilterChips)
                    SectionTitle(text = stringResource(id = R.string.transaction_filters_category_title))

                    // Wraps chips onto further lines when the width runs out, using the same
                    // spacing between lines as between chips.
                    FlowRow(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2)),
                        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = R.dimen.spacing_2)),
                    ) {
                        // Every category is listed in the enum's declaration order. key(category)
                        // ties each item's composition to its category rather than to its position
                        // in the list.
                        TransactionCategory.entries.forEach { category: TransactionCategory ->
                            key(category) {
                                // Selection is read from the holder on each recomposition, so
                                // toggling a category redraws its chip from holder state.
                                val isSelected: Boolean = filtersState.isCategorySelected(category)
                                // CategoryItem passes the category back to onClick, but this
                                // lambda ignores that argument and toggles the captured category,
                                // which is the same value.
                                CategoryItem(
                                    category = category,
                                    isSelected = isSelected,
                                    onClick = {
                                        // Toggle category selection
                                        filtersState.toggleCategory(category)
                                    },
                                )
                            }
                        }
                    }

                    // Apply Button
                    LargePrimaryStandardButton(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .padding(
                                    top = dimensionResource(id = R.dimen.spacing_8),
                                    bottom = dimensionResource(id = R.dimen.spacing_2),
                                ).maestroTag(tag = "transactions_filters_button_apply"),
                        text = stringResource(id = R.string.generic_apply),
                        enabled = filtersState.hasUnappliedChanges,
                        onClick = {
                            // Validate before applying
                            val validationResult: ValidationResult? = filtersState.validatePeriod()
                            when (validationResult) {
                                is ValidationResult.Invalid -> {
                                    // Show error dialog - do not apply yet
                                    errorYearLimit = validationResult.yearLimit
                                    // The main sheet stays open under the dialog and
                                    // onApplyFilters is not called, so the user can change the
                                    // period and press Apply again.
                                    showDateRangeErrorDialog = true
                                }
                                // With no period set, nothing is validated.
                                ValidationResult.Valid, null -> {
                                    // The button is enabled only while the holder reports
                                    // unapplied changes. A null result means the holder had no
                                    // period to check, so the filters go out unchecked. This code
                                    // calls only onApplyFilters and leaves closing the sheet to
                                    // the caller.
                                    onApplyFilters(filtersState.toFilters())
                                }
                            }
                        },
                    )
                }
            },
        )
    }
}

/**
 * Renders one category as a filter chip with the category's own label and icon resources, the icon
 * sized small and tinted secondary with a null content description. Tapping reports the category
 * back through onClick.
 */
@Composable
internal fun CategoryItem(
    category: TransactionCategory,
    isSelected: Boolean,
    onClick: (TransactionCategory) -> Unit,
) {
    RegularFilterChip(
        text = stringResource(id = category.displayNameRes),
        active = isSelected,
        onClick = { onClick(category) },
        startIcon = {
            Icon(
                painter = painterResource(id = category.iconRes),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(id = R.dimen.icon_size_very_very_small)),
                tint = colorResource(id = R.color.icon_color_secondary),
            )
        },
        endIcon = {
        },
    )
}

/**
 * Section title text composable.
 */
@Composable
private fun SectionTitle(text: String) {
    // Bottom padding separates each section title from the controls beneath it; all three sections
    // use this same color and style.
    Text(
        text = text,
        modifier =
            Modifier.padding(
                bottom = dimensionResource(id = R.dimen.spacing_3),
            ),
        color = colorResource(id = R.color.text_color_title),
        style = SatisTheme.typography.mosaicoTitleXs,
    )
}

/**
 * Creates an initial PeriodFilter selection for a given PeriodMode.
 *
 * @param mode The period mode to create a selection for.
 * @return A PeriodFilter with default values for the given mode.
 */
private fun createInitialPeriodSelection(mode: PeriodMode): PeriodFilter {
    // Read from the system clock in the default time zone, so the seed depends on the device's
    // current day.
    val today = LocalDate.now()
    return when (mode) {
        PeriodMode.YEAR -> {
            PeriodFilter(
                mode = PeriodMode.YEAR,
                year = today.year,
            )
        }
        // monthIndex is zero-based. In July monthValue is 7, so the seed stores 6, and
        // formatPeriodSelection adds the 1 back before building a date.
        PeriodMode.MONTH -> {
            PeriodFilter(
                mode = PeriodMode.MONTH,
                year = today.year,
                monthIndex = today.monthValue - 1,
            )
        }
        PeriodMode.CUSTOM -> {
            // For custom, both start and end date are today
            PeriodFilter(
                mode = PeriodMode.CUSTOM,
                startDate = today,
                endDate = today,
            )
        }
    }
}

/**
 * Formats a period selection to a human-readable string.
 *
 * @param period The period filter to format.
 * @return Formatted string representation of the period.
 */
@Composable
private fun formatPeriodSelection(period: PeriodFilter): String =
    when (period.mode) {
        // A YEAR filter with no year shows an empty field rather than any fallback year.
        PeriodMode.YEAR -> period.year?.toString() ?: ""
        PeriodMode.MONTH -> {
            // Missing parts fall back to the current year and to index 0, which is January. An
            // index outside 0..11 gives a month value that LocalDate.of rejects with a
            // DateTimeException. For example, monthIndex 11 becomes month 12, December.
            val year = period.year ?: LocalDate.now().year
            val monthIndex = period.monthIndex ?: 0
            val monthValue = monthIndex + 1
            val date = LocalDate.of(year, monthValue, 1)
            // Formats the first day of the month with the full month name and four-digit year
            // pattern. A null result leaves the field empty.
            date.toFormattedString("MMMM yyyy") ?: ""
        }
        PeriodMode.CUSTOM -> {
            // With both ends set, each end is shown as month and year and the two are joined by a
            // dash. Otherwise the generic custom label is shown, and reading that string resource
            // is why this function must be composable.
            if (period.startDate != null && period.endDate != null) {
                "${period.startDate.toFormattedString("MMMM yyyy")}" +
                    " - ${period.endDate.toFormattedString("MMMM yyyy")}"
            } else {
                stringResource(id = R.string.generic_custom)
            }
        }
    }

/**
 * Preview of the transaction filters bottom sheet.
 */
@Preview(
    showBackground = true,
)
@Composable
private fun TransactionFiltersBottomSheetPreview() {
    SatisTheme {
    }
}
