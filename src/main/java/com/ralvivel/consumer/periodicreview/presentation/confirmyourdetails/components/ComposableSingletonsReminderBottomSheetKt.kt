/*
 * Holds a composable lambda that renders ReminderBottomSheet inside a Column painted with the
 * theme background color. The sheet gets a fixed list of ReminderOption values, each pairing
 * display text with a ReminderPeriod and a push message. It can be shown without a caller
 * supplying data or handling clicks.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderOption
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The Column only supplies the background, and the sheet is its single child. The options reach
 * the sheet in list order: one hour, then 9 a.m., then 9 p.m.
 */
internal val reminderBottomSheetContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(color = SatisTheme.colorScheme.background),
    ) {
        // Three fixed options, one for each ReminderPeriod used here, with hard-coded English
        // texts and push messages. The selection and cancel callbacks are no-ops.
        ReminderBottomSheet(
            options = listOf(
                ReminderOption(
                    text = "In one hour",
                    period = ReminderPeriod.ONE_HOUR,
                    pushMessage = "You will receive a reminder to complete this process in one hour",
                ),
                ReminderOption(
                    text = "Tomorrow at 9 a.m.",
                    period = ReminderPeriod.TOMORROW_AT_9_AM,
                    pushMessage = "You will receive a reminder to complete this process tomorrow at 9 a.m.",
                ),
                ReminderOption(
                    text = "Tomorrow at 9 p.m.",
                    period = ReminderPeriod.TOMORROW_AT_9_PM,
                    pushMessage = "You will receive a reminder to complete this process tomorrow at 9 p.m.",
                ),
            ),
            onOptionClick = {},
            onCancelClick = {},
        )
    }
}
