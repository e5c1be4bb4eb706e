/*
 * Composable content for a bottom sheet that lets the user choose a start and end date. The chosen
 * pair lives in two remembered state values, which the range picker's callback overwrites. The
 * pair reaches the caller only through onSelectDates when the confirm button is pressed. Cancel
 * calls onCancel without any dates. The warning text is shown exactly as passed in and is not
 * built from period.
 */
package com.ralvivel.consumer.composables.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.TertiaryButton
import com.ralvivel.consumer.composables.icon.InfoOutlineIcon
import com.ralvivel.consumer.composables.period_pickers.CustomDateRangePicker
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

import java.time.LocalDate
import java.time.Period

@Composable
fun CustomDatesPickerBottomSheet(
    initialStartDate: LocalDate,
    initialEndDate: LocalDate,
    modifier: Modifier = Modifier,
    onSelectDates: (LocalDate, LocalDate) -> Unit,
    onCancel: () -> Unit,
    maxRangeWarningMessage: String,
    period: Period = Period.ofYears(1)
) {
    // remember has no keys, so these values come from the initial dates only on first composition.
    // Later changes to initialStartDate or initialEndDate do not reset them while this composable
    // stays composed. If the picker never reports a change, confirm returns the initial dates.
    var selectedStartDate by remember { mutableStateOf(initialStartDate) }
    var selectedEndDate by remember { mutableStateOf(initialEndDate) }
    // The caller's modifier is kept and the outer spacing padding is added after it.
    Column(
        modifier = modifier.padding(dimensionResource(R.dimen.spacing_4))
    ) {
        Text(
            text = stringResource(R.string.custom_period_time),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = SatisTheme.typography.headlineMedium
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        Text(
            text = stringResource(R.string.custom_period_time_subtitle),
            modifier = Modifier.align(Alignment.CenterHorizontally),
            style = SatisTheme.typography.bodySmall
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // clip comes before background so the fill follows the rounded corners. padding comes
        // after background so the spacing sits inside the coloured area.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.border_radius_1)))
                .background(colorResource(id = R.color.bg_app_fields))
                .padding(
                    horizontal = dimensionResource(R.dimen.spacing_3),
                    vertical = dimensionResource(R.dimen.spacing_2)
                ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            InfoOutlineIcon(colorResource(id = R.color.icn_over_enabled))
            Spacer(modifier = Modifier.width(dimensionResource(R.dimen.spacing_2)))
            // The message comes from the caller as is, so its wording must match the period passed
            // below; nothing here checks that.
            Text(
                text = maxRangeWarningMessage,
                style = SatisTheme.typography.labelMedium.copy(color = colorResource(id = R.color.txt_copy_title))
            )
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The picker is given the initial dates, not the selected state, so this state does not
        // drive what it shows. period is handed on as maxSpan, and any span limit is applied by
        // the picker, since confirm forwards the stored pair unchanged.
        CustomDateRangePicker(
            initialStartDate = initialStartDate,
            initialEndDate = initialEndDate,
            maxSpan = period
        ) { startDate, endDate ->
            selectedStartDate = startDate
            // Both dates are set in the same callback, so the stored start and end always come
            // from the same picker report.
            selectedEndDate = endDate
        }

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_6)))

        // The lambda reads the state when it is clicked, so it sends the latest pair the picker
        // reported.
        StandardPrimaryButton(
            text = stringResource(R.string.generic_confirm),
            modifier = Modifier
                .fillMaxWidth(),
            onClick = {
                onSelectDates(
                    selectedStartDate,
                    selectedEndDate
                )
            }
        )

        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))

        // Cancel neither receives nor clears the selected dates.
        TertiaryButton(
            text = stringResource(R.string.generic_cancel),
            modifier = Modifier
                .fillMaxWidth(),
            onClick = { onCancel() }
        )
    }
}

/**
 * Preview with a fixed range and no-op callbacks; the message argument is formatted into the
 * max_custom_period_message string.
 */
@Preview
@Composable
private fun CustomDatesPickerBottomSheetPreview() {
    SatisTheme {
        CustomDatesPickerBottomSheet(
            initialStartDate = LocalDate.of(2024, 1, 1),
            initialEndDate = LocalDate.of(2024, 1, 31),
            onSelectDates = { _, _ -> },
            onCancel = {},
            maxRangeWarningMessage = stringResource(R.string.max_custom_period_message, " 6"),
            period = Period.ofYears(1)
        )
    }
}
