/*
 * Renders a row of seven selectable chips, Sunday to Saturday, each labelled with the upper-cased
 * first letter of the locale's short weekday name. The chip whose Calendar index equals dayOfWeek
 * shows as selected. Tapping a chip reports its weekday through onDaySelected, so the caller holds
 * the selection and passes it back in. Two previews render it with different days.
 */
package com.ralvivel.consumer.composables.calendar_pickers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.ralvivel.consumer.composables.chip.SelectableChip
import com.ralvivel.consumer.composables.getLocale
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.text.DateFormatSymbols

@Composable
fun DayOfWeekPicker(
    dayOfWeek: DayOfWeek,
    onDaySelected: (DayOfWeek) -> Unit,
    modifier: Modifier = Modifier,
) {
    // shortWeekdays is indexed by Calendar day constants, so day.index picks the name directly;
    // e.g. Thursday is 5.
    val weekdays = DateFormatSymbols.getInstance(getLocale()).shortWeekdays
    // remember keeps one list across recompositions, and its fixed order puts Sunday first
    // whatever the locale.
    val days = remember {
        listOf(
            DayOfWeek.SUNDAY,
            DayOfWeek.MONDAY,
            DayOfWeek.TUESDAY,
            DayOfWeek.WEDNESDAY,
            DayOfWeek.THURSDAY,
            DayOfWeek.FRIDAY,
            DayOfWeek.SATURDAY
        )
    }
    Row(
        modifier
            .selectableGroup(),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_3), Alignment.Start),
        verticalAlignment = Alignment.Top,
    ) {
        days.forEachIndexed { _, day ->
            val selected = dayOfWeek.index == day.index
            SelectableChip(
                selected = selected,
                onSelected = { DayOfWeek.from(day.index)?.let { onDaySelected(it) } },
                modifier = Modifier.size(32.dp)
                ) {
                Text(
                    text = weekdays.getOrNull(day.index)?.firstOrNull()?.uppercase().orEmpty(),
                    color = if (selected) colorResource(R.color.txt_action_primary) else colorResource(R.color.txt_copy_title),
                    style = SatisTheme.typography.labelLarge
                )
            }
        }
    }
}

@Preview
@Composable
private fun DayOfWeekPickerPreview() {
    SatisTheme {
        DayOfWeekPicker(dayOfWeek = DayOfWeek.THURSDAY, onDaySelected = {})
    }
}

@Preview
@Composable
private fun DayOfWeekPickerPreviewDark() {
    SatisTheme {
        DayOfWeekPicker(dayOfWeek = DayOfWeek.WEDNESDAY, onDaySelected = {})
    }
}
