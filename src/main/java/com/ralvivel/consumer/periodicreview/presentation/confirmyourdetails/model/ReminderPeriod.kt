/*
 * The fixed set of delays a user can pick for a reminder.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model

enum class ReminderPeriod {
    ONE_HOUR,
    TOMORROW_AT_9_AM,
    TOMORROW_AT_9_PM,
}
