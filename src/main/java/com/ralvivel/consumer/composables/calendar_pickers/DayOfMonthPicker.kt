/*
 * Renders a month-day selector: a wrapping grid of numbered chips taken from
 * FrequencyDefaults.monthDays, followed by a full-width "last day" chip. The composable holds no
 * state of its own. The caller passes the selected day in and gets taps back through
 * onDaySelected, so the highlight only moves when the caller recomposes with a new dayOfMonth.
 * ConstraintLayout stacks the last-day chip under the grid and matches its width.
 */
package com.ralvivel.consumer.composables.calendar_pickers

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ralvivel.consumer.composables.chip.SelectableChip
import com.ralvivel.consumer.composables.extensions.maestroTag
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import com.ralvivel.shared.core.api.models.FrequencyDefaults

/**
 * At most one chip is highlighted, because every chip compares itself against the same dayOfMonth.
 */
@Composable
fun DayOfMonthPicker(
    dayOfMonth: Int,
    onDaySelected: (day: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The margin is read here in composable scope because the constrainAs lambda below is not
    // composable and cannot call dimensionResource.
    val lastDayMargin = dimensionResource(R.dimen.spacing_3)
    // selectableGroup marks the chips as one selection group for accessibility services.
    ConstraintLayout(
        modifier = modifier.selectableGroup()
    ) {
        val (days, lastDay) = createRefs()

        val spacingHDp = dimensionResource(R.dimen.spacing_3)
        val spacingVDp = dimensionResource(R.dimen.spacing_3)

        // With maxItemsInEachRow = 7 the days wrap like calendar weeks, so a 28-item list gives
        // four full rows. Items are centred with fixed spacing between them.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .constrainAs(days) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.spacedBy(
                spacingHDp,
                Alignment.CenterHorizontally
            ),
            verticalArrangement = Arrangement.spacedBy(spacingVDp, Alignment.Top),
            maxItemsInEachRow = 7
        ) {
            FrequencyDefaults.monthDays.forEachIndexed { index, day ->
                val isDaySelected = dayOfMonth == (index + 1)
                SelectableChip(
                    selected = isDaySelected,
                    onSelected = { onDaySelected(day) },
                    modifier = Modifier.size(32.dp),
                ) {
                    // The text colour follows the selection, so a selected chip shows both the
                    // chip's selected state and the action colour.
                    val color = if (isDaySelected) {
                        colorResource(id = R.color.txt_action_primary)
                    } else {
                        colorResource(id = R.color.txt_copy_title)
                    }
                    Text(
                        text = "$day",
                        style = SatisTheme.typography.labelLarge,
                        color = color
                    )
                }
            }
        }
        // Day value 29 stands for the "last day" option
        SelectableChip(
            selected = dayOfMonth == 29,
            onSelected = { onDaySelected(29) },
            modifier = Modifier
                .padding(dimensionResource(R.dimen.spacing_1))
                .constrainAs(lastDay) {
                    // The chip is linked to the grid's bottom, start and end, and
                    // fillToConstraints makes it span the grid's full width.
                    top.linkTo(days.bottom, margin = lastDayMargin)
                    start.linkTo(days.start)
                    end.linkTo(days.end)
                    width = Dimension.fillToConstraints
                }
        ) {
            val color = if (dayOfMonth == 29) {
                colorResource(id = R.color.txt_action_primary)
            } else {
                colorResource(id = R.color.txt_copy_title)
            }
            Text(
                stringResource(R.string.saving_scheduled_plan_frequency_last_day),
                modifier = Modifier
                    .maestroTag("saving_scheduled_plan_frequency_last_day"),
                style = SatisTheme.typography.labelLarge,
                color = color

            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun DayOfMonthPickerPreview() {
    // The preview highlights the twelfth chip and ignores taps.
    SatisTheme {
        DayOfMonthPicker(
            modifier = Modifier,
            dayOfMonth = 12,
            onDaySelected = { }
        )
    }
}
