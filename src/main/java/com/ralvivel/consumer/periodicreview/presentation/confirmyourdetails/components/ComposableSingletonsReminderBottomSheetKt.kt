package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderOption
import com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model.ReminderPeriod
import com.ralvivel.consumer.theme.SatisTheme

/**
 * The Column paints the theme background behind the sheet.
 */
internal val reminderBottomSheetContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(color = SatisTheme.colorScheme.background),
    ) {
        // Three fixed options, one for each ReminderPeriod used here, with hard-coded English
        // labels and descriptions. The selection and phone-flow callbacks are no-ops.
        ReminderBottomSheet(
            options = listOf(
                ReminderOption(
                    label = "In one hour",
                    period = ReminderPeriod.ONE_HOUR,
                    description = "You will receive a reminder to complete this process in one hour",
                ),
                ReminderOption(
                    label = "Tomorrow at 9 a.m.",
                    period = ReminderPeriod.TOMORROW_AT_9_AM,
                    description = "You will receive a reminder to complete this process tomorrow at 9 a.m.",
                ),
                ReminderOption(
                    label = "Tomorrow at 9 p.m.",
                    period = ReminderPeriod.TOMORROW_AT_9_PM,
                    description = "You will receive a reminder to complete this process tomorrow at 9 p.m.",
                ),
            ),
            onReminderSelected = {},
            onUsePhoneFlow = {},
        )
    }
}
