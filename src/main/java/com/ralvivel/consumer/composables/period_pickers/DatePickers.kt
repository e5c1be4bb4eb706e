/*
 * Wheel pickers in Compose for one year, for a month with a year, and for a range of months. Each
 * wheel keeps its selected index in remembered int state and updates it from the wheel's
 * onScrollFinished callback. That index is mapped back into an option list to report a value or
 * index to the caller. MonthYearPicker narrows its month list by the chosen year.
 * CustomDateRangePicker builds its end list from the start month and maxSpan, and uses launched
 * effects to keep the end index valid and to report the range. PickerCard and PickerItem give
 * every wheel the same card and animated text.
 */
package com.ralvivel.consumer.composables.period_pickers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.ralvivel.consumer.composables.calendar_pickers.MonthYearWheel
import com.ralvivel.consumer.composables.calendar_pickers.YearWheel
import com.ralvivel.consumer.composables.card.SatisCard
import com.ralvivel.consumer.composables.wheel_picker.WheelPicker
import com.ralvivel.consumer.composables.wheel_picker.WheelPickerAnimations
import com.ralvivel.consumer.composables.wheel_picker.WheelPickerDefaults
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.theme.SatisTheme
import java.time.LocalDate
import java.time.Period

@Composable
fun YearPicker(
    modifier: Modifier = Modifier,
    year: Int?,
    onYearChange: (Int) -> Unit,
    containerColor: Color = colorResource(id = R.color.surface_color_elevated)
) {
    // The wheel is remembered without a key, so only the year passed on first composition sets the
    // options and the start index.
    val picker = remember { YearWheel(year) }
    // Keyed on the wheel so the highlighted row follows the last finished scroll, starting from
    // the wheel's own selected index.
    val selected = remember(picker) { mutableIntStateOf(picker.selectedIndex) }
    val styles = PickerStyles.big()

    PickerCard(modifier = modifier) {
        WheelPicker(
            startIndex = picker.selectedIndex,
            configuration = WheelPickerDefaults.configuration().copy(rowCount = 5),
            itemCount = picker.optionsValue.size,
            modifier = Modifier.background(containerColor),
            onScrollFinished = remember(onYearChange, picker, selected) {
                { idx ->
                    selected.intValue = idx
                    // The caller receives the year value at that index, not the index itself.
                    onYearChange(picker.optionsValue[idx])
                }
            }
        ) { idx, _ ->
            PickerItem(
                text = picker.optionsValue[idx].toString(),
                isSelected = idx == selected.intValue,
                styles = styles
            )
        }
    }
}

@Composable
fun MonthYearPicker(
    modifier: Modifier = Modifier,
    today: LocalDate?,
    onMonthYearChange: (mSelected: Int, ySelected: Int) -> Unit,
    containerColor: Color = colorResource(id = R.color.surface_color_elevated)
    ) {
    // A new today rebuilds the wheel, and because both index states below are keyed on the wheel,
    // that also resets both selections.
    val wheel = remember(today) {
        MonthYearWheel(
            initialMonth = today?.monthValue,
            initialYear = today?.year
        )
    }
    var mSelected = remember(wheel) { mutableIntStateOf(wheel.selectedMonthIndex) }
    var ySelected = remember(wheel) { mutableIntStateOf(wheel.selectedYearIndex) }

    // Falls back to the current year when the year index is outside the options, for example when
    // the list is empty.
    val year = wheel.yearsOptionsValue.getOrElse(ySelected.intValue) { LocalDate.now().year }

    // Past years offer every month, the current and later years only the available ones
    val monthItems = remember(year) {
        // A year before the current one shows the full month list, while the current or a later
        // year shows only the months the wheel offers.
        val list = if (year < LocalDate.now().year) {
            wheel.allMonthValue
        } else {
            wheel.monthsOptionsValue
        }
        // Only the first character is title-cased, so each name's remaining letters stay as the
        // wheel supplied them.
        list.map { it.replaceFirstChar { c -> c.titlecase() } }
    }

    // Runs whenever the month list or the year index changes and clamps the month index to the new
    // list. For example, month index 10 with a list shrunk to 4 items gives last 3 and corrected
    // 3, and then the indexes (not month numbers) are reported.
    LaunchedEffect(monthItems, ySelected.intValue) {
        // The floor of 0 keeps the range non-empty, since coerceIn throws on the range 0..-1 that
        // an empty list would give.
        val last = (monthItems.size - 1).coerceAtLeast(0)
        val corrected = mSelected.intValue.coerceIn(0..last)
        if (corrected != mSelected.intValue) mSelected.intValue = corrected
        onMonthYearChange(corrected, ySelected.intValue)
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        val styles = PickerStyles.medium()

        PickerCard(
            modifier = Modifier.weight(1f)
        ) {
            WheelPicker(
                startIndex = mSelected.intValue,
                configuration = WheelPickerDefaults.configuration().copy(rowCount = 5),
                itemCount = monthItems.size,
                modifier = Modifier.background(containerColor),
                onScrollFinished = remember(mSelected, onMonthYearChange, ySelected) {
                    { idx ->
                        mSelected.intValue = idx
                        // A month change is reported straight away with the current year index. A
                        // year change is reported only through the effect above, because the year
                        // wheel's callback just sets state.
                        onMonthYearChange(idx, ySelected.intValue)
                    }
                }
            ) { idx, _ ->
                PickerItem(
                    text = monthItems[idx],
                    isSelected = idx == mSelected.intValue,
                    styles = styles
                )
            }
        }
        Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
        PickerCard(
            modifier = Modifier.weight(1f)
        ) {

            // Setting ySelected changes year and may change monthItems, which relaunches the
            // effect that clamps the month and reports.
            WheelPicker(
                startIndex = ySelected.intValue,
                configuration = WheelPickerDefaults.configuration().copy(rowCount = 5),
                itemCount = wheel.yearsOptionsValue.size,
                modifier = Modifier.background(containerColor),
                onScrollFinished = remember(ySelected) { { idx -> ySelected.intValue = idx } }
            ) { idx, _ ->
                PickerItem(
                    text = wheel.yearsOptionsValue[idx].toString(),
                    isSelected = idx == ySelected.intValue,
                    styles = styles
                )
            }
        }
    }
}

@Composable
fun CustomDateRangePicker(
    initialStartDate: LocalDate,
    initialEndDate: LocalDate,
    modifier: Modifier = Modifier,
    containerColor: Color = colorResource(R.color.surface_color_elevated),
    maxSpan: Period = Period.ofYears(1),
    onDateRangeChange: (startDate: LocalDate, endDate: LocalDate) -> Unit = { _, _ -> }
) {
    // Index of the option matching the target's month and year, or 0 if none does
    fun findIndex(
        candidates: List<Pair<LocalDate, String>>,
        target: LocalDate
    ): Int =
        candidates
            .indexOfFirst { it.first.year == target.year && it.first.monthValue == target.monthValue }
            .coerceAtLeast(0)

    // Built once per composition lifetime; both start and end indexes are first resolved against
    // this list.
    val startCandidates = remember { getAvailableMonthYearOptions() }

    // A new initialStartDate resets the start selection; findIndex returns 0 when no option
    // matches that month.
    var startSelected = remember(initialStartDate) {
        mutableIntStateOf(findIndex(startCandidates, initialStartDate))
    }
    var endSelected = remember(initialEndDate) {
        // The end index is first found in startCandidates, which is why endIndexSource starts out
        // holding that list.
        mutableIntStateOf(findIndex(startCandidates, initialEndDate))
    }

    // Falls back to initialStartDate when the start index is outside the options.
    val startDate = startCandidates.getOrNull(startSelected.intValue)?.first ?: initialStartDate

    // End options run from the start month through startDate plus maxSpan, both ends inclusive.
    // With first-of-month dates and one year, that is up to 13 months, the same month a year later
    // included when it is available.
    val endCandidates = remember(startDate, maxSpan) {
        val maxEnd = startDate.plus(maxSpan)
        startCandidates.filter { (date, _) ->
            !date.isBefore(startDate) && !date.isAfter(maxEnd)
        }
    }

    val captionTextStyle = SatisTheme.typography.mosaicoBodyXsSemibold.copy(
        color = colorResource(id = R.color.txt_copy_title)
    )

    // A one-slot array serves as a plain mutable holder, so reassigning it does not trigger
    // recomposition. It records which list endSelected currently indexes into.
    val endIndexSource = remember { arrayOf(startCandidates) }

    // The current end index is looked up in the list it points into (startCandidates at first,
    // then the previous endCandidates), and that date is searched for in endCandidates. If it is
    // absent, the last end candidate is taken, which is the furthest month allowed.
    LaunchedEffect(startDate, endCandidates) {
        val desiredEnd = endIndexSource[0].getOrNull(endSelected.intValue)?.first
        val matchIdx = desiredEnd?.let { ed -> endCandidates.indexOfFirst { it.first == ed } }
            ?.takeIf { it >= 0 }
            ?: (endCandidates.size - 1).coerceAtLeast(0)
        // Updated after the lookup so the next run reads the index against the list it was just
        // matched to.
        endIndexSource[0] = endCandidates
        if (endSelected.intValue != matchIdx) endSelected.intValue = matchIdx
    }

    // Reports the range each time either index changes. The end date falls back to the start date
    // when the end index has no option.
    LaunchedEffect(startSelected.intValue, endSelected.intValue) {
        val sDate = startCandidates.getOrNull(startSelected.intValue)?.first ?: initialStartDate
        val eDate = endCandidates.getOrNull(endSelected.intValue)?.first ?: sDate
        onDateRangeChange(sDate, eDate)
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(R.string.generic_key_from),
                style = captionTextStyle,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center
            )
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
            Text(
                text = stringResource(R.string.generic_key_to),
                style = captionTextStyle,
                modifier = Modifier.weight(1f),
                textAlign = TextAlign.Center
            )
        }

        Spacer(Modifier.height(dimensionResource(R.dimen.spacing_2)))

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The range wheels use the small style set, while the month-year wheels use medium and
            // the year wheel big.
            val styles = PickerStyles.small()

            PickerCard(
                modifier = Modifier
                    .weight(1f)
            ) {
                WheelPicker(
                    startIndex = startSelected.intValue,
                    configuration = WheelPickerDefaults.configuration().copy(rowCount = 5),
                    itemCount = startCandidates.size,
                    modifier = Modifier.background(containerColor),
                    onScrollFinished = remember(startSelected) { { idx -> startSelected.intValue = idx } }
                ) { idx, _ ->
                    PickerItem(
                        text = startCandidates[idx].second,
                        isSelected = idx == startSelected.intValue,
                        styles = styles
                    )
                }
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.spacing_4)))
            PickerCard(
                modifier = Modifier
                    .weight(1f)
            ) {
                // The item count follows endCandidates, which shifts with the start month; the
                // effect above moves endSelected onto a matching or last entry.
                WheelPicker(
                    startIndex = endSelected.intValue,
                    configuration = WheelPickerDefaults.configuration().copy(rowCount = 5),
                    itemCount = endCandidates.size,
                    modifier = Modifier.background(containerColor),
                    onScrollFinished = remember(endSelected) { { idx -> endSelected.intValue = idx } }
                ) { idx, _ ->
                    PickerItem(
                        text = endCandidates[idx].second,
                        isSelected = idx == endSelected.intValue,
                        styles = styles
                    )
                }
            }
        }
    }
}

@Composable
private fun PickerCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // The card is always the elevated surface color with a transparent border; the callers'
    // containerColor only paints the wheel background inside it.
    SatisCard(
        modifier = modifier,
        containerColor = colorResource(id = R.color.surface_color_elevated),
        borderColor = colorResource(id = R.color.transparent)
    ) { content() }
}

@Composable
internal fun PickerItem(
    text: String,
    isSelected: Boolean,
    styles: PickerStyleSet,
    modifier: Modifier = Modifier
) {

    // Animates between the two styles' font sizes when isSelected flips, using their raw values as
    // sp.
    val textSize = WheelPickerAnimations.animateFloatOnSelectionChange(
        selected = isSelected,
        selectedValue = styles.selected.fontSize.value,
        unselectedValue = styles.unselected.fontSize.value
    )

    // The explicit fontSize passed to Text overrides the chosen style's size, so the animated
    // value is what shows.
    val style = if (isSelected) styles.selected else styles.unselected

    Text(
        text = text,
        fontSize = textSize.sp,
        textAlign = TextAlign.Center,
        style = style,
        modifier = modifier
    )
}

/**
 * Builds one option for each month of each available year, as a first-of-month date paired with a
 * title-cased "Month Year" label. In the current year, months stop at today's month, so a date in
 * March keeps only the first three entries. The month number is the list position plus one, so the
 * order of getAllMonths decides each date.
 */
private fun getAvailableMonthYearOptions(): List<Pair<LocalDate, String>> {
    val today = LocalDate.now()
    val candidates = arrayListOf<Pair<LocalDate, String>>()

    MonthYearWheel.getAvailableYears().forEach { year ->
        val months =
            if (year == today.year) MonthYearWheel.getAllMonths().take(today.monthValue)
            else MonthYearWheel.getAllMonths()

        months.forEachIndexed { monthIndex, monthName ->
            val monthValue = monthIndex + 1
            val startOfMonth = LocalDate.of(year, monthValue, 1)
            val monthLabel = monthName.replaceFirstChar { it.titlecase() }
            candidates.add(startOfMonth to "$monthLabel $year")
        }
    }
    return candidates
}

/**
 * Preview of the year wheel with a fixed year and a no-op callback.
 */
@Preview
@Composable
private fun YearPickerPreview() {
    SatisTheme {
        YearPicker(
            year = 2024,
            onYearChange = {}
        )
    }
}

@Preview
@Composable
private fun MonthYearPickerPreview() {
    SatisTheme {
        // Preview opened on today's month and year, ignoring the reported indexes.
        MonthYearPicker(
            today = LocalDate.now(),
            onMonthYearChange = { _, _ ->

            }
        )
    }
}

@Preview
@Composable
private fun CustomDateRangePickerPreview() {
    SatisTheme {
        // Both dates are today, so both wheels start on the current month, and the end list holds
        // only that month because no later one is available.
        CustomDateRangePicker(
            initialStartDate = LocalDate.now(),
            initialEndDate = LocalDate.now(),
        )
    }
}
