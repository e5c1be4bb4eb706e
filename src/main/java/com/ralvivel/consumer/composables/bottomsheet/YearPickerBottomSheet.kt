/*
 * Builds the content of a year-selection bottom sheet: a centred title and subtitle, a year
 * picker, then full-width confirm and cancel buttons stacked in a column. The chosen year is held
 * in local state that starts from uiState.selectedValue and is updated by the picker's callback.
 * The caller's onSelectYear only receives a year when confirm is pressed, and cancel reports
 * nothing but the cancellation.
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
import com.ralvivel.consumer.composables.calendar_pickers.YearWheel
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.composables.period_pickers.YearPicker
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import java.time.LocalDate

@Composable
internal fun YearPickerBottomSheet(
    uiState: YearWheel,
    modifier: Modifier = Modifier,
    onSelectYear: (Int) -> Unit,
    onCancel: () -> Unit
) {
    // Remembered so the pending choice survives recomposition; only the picker's onYearChange
    // writes it, and only the confirm button reads it.
    var selectedYear by remember { mutableStateOf(uiState.selectedValue) }

    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.spacing_4)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.select_year),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .maestroTag("select_year"),
            style = SatisTheme.typography.headlineMedium
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        Text(
            text = stringResource(R.string.select_year_subtitle),
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .maestroTag("select_year_subtitle"),
            style = SatisTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // Each change from the picker goes only into selectedYear, so scrolling the picker never
        // notifies the caller until confirm is pressed.
        YearPicker(year = uiState.selectedValue, onYearChange = { selectedYear = it })
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // On confirm, selectedYear is sent as is; if it is still null, for example because the
        // initial value was null and the picker never reported a change, the current year from
        // LocalDate.now() is sent instead.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_confirm),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_confirm"),
            onClick = { onSelectYear(selectedYear ?: LocalDate.now().year) }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // Cancel drops the pending selectedYear and calls onCancel without passing any year.
        TertiaryButton(
            text = stringResource(R.string.generic_cancel),
            modifier = Modifier
                .fillMaxWidth()
                .maestroTag("generic_cancel"),
            onClick = { onCancel() }
        )
    }
}

/**
 * Renders the sheet inside SatisTheme with a default YearWheel() and no-op callbacks, so the
 * buttons do nothing in the preview.
 */
@Preview
@Composable
private fun YearPickerBottomSheetPreview() {
    SatisTheme {
        YearPickerBottomSheet(
            uiState = YearWheel(),
            onSelectYear = {},
            onCancel = {}
        )
    }
}
