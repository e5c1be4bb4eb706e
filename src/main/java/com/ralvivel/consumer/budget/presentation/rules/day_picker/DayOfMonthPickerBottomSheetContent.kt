/*
 * Shows a bottom sheet body where the user picks a day of the month and then confirms or cancels.
 * The chosen day is held in local state that starts from the incoming value. The picker writes to
 * that state on every tap. Only the confirm button passes the day to the caller, so cancelling
 * drops any change. A preview shows it inside an expanded standard sheet with no starting day.
 */
package com.ralvivel.consumer.budget.presentation.rules.day_picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheet
import com.ralvivel.consumer.composables.bottomsheet.StandardBottomSheetContent
import com.ralvivel.consumer.composables.button.StandardPrimaryButton
import com.ralvivel.consumer.composables.button.StandardTertiaryButton
import com.ralvivel.consumer.composables.calendar_pickers.DayOfMonthPicker
import com.ralvivel.consumer.composables.divider.SatisDivider
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme

/**
 * dayOfMonth is read only when the state is first remembered, because remember has no key, so a
 * later change to the argument does not reset the selection on screen.
 */
@Composable
fun DayOfMonthPickerBottomSheetContent(
    dayOfMonth: Int?,
    onConfirm: (Int) -> Unit,
    onCancel: () -> Unit,
) {
    // The selection state is created inside the sheet content lambda, so it lasts only while this
    // content stays in composition.
    StandardBottomSheetContent {
        // Falls back to the first day of the month when no day is set yet.
        var selectedDay by remember { mutableIntStateOf(dayOfMonth ?: 1) }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.dimen.spacing_4))
                .padding(top = dimensionResource(R.dimen.spacing_2)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.top_up_advanced_popup_title_select_day),
                modifier = Modifier.maestroTag("top_up_advanced_popup_title_select_day"),
                style = SatisTheme.typography.titleSmall,
            )

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_3)))

            SatisDivider()

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))
            // The picker is controlled: it shows selectedDay and reports taps through
            // onDaySelected, which writes the state and triggers recomposition. No range check is
            // done here on the day it returns.
            DayOfMonthPicker(
                dayOfMonth = selectedDay,
                onDaySelected = { day -> selectedDay = day },
                modifier = Modifier.fillMaxWidth(),
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            SatisDivider()

            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_4)))

            // onConfirm gets the current selection. For example, if the sheet opened with null and
            // the user tapped nothing, it receives 1.
            StandardPrimaryButton(
                text = stringResource(R.string.generic_confirm),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_confirm"),
                onClick = { onConfirm(selectedDay) },
            )
            Spacer(modifier = Modifier.height(dimensionResource(R.dimen.spacing_2)))
            // onCancel is passed straight through and gets no day, so the pending selection is
            // simply dropped.
            StandardTertiaryButton(
                text = stringResource(R.string.generic_cancel),
                modifier = Modifier
                    .fillMaxWidth()
                    .maestroTag("generic_cancel"),
                onClick = onCancel,
            )
        }
    }
}

@Preview
@Composable
private fun PreviewDayOfMonthPickerBottomSheetContent() {
    // The preview starts expanded and skips the half-expanded stop, so the whole content shows at
    // once.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
        skipHalfExpanded = true,
    )
    SatisTheme {
        StandardBottomSheet(
            sheetState = sheetState,
            sheetContent = {
                DayOfMonthPickerBottomSheetContent(
                    dayOfMonth = null,
                    onConfirm = {},
                    onCancel = {},
                )
            },
            screenContent = {},
        )
    }
}
