/*
 * Pairs a reminder choice's display text with its period and push-notification message.
 */
package com.ralvivel.consumer.periodicreview.presentation.confirmyourdetails.model

data class ReminderOption(
    val text: String,
    val period: ReminderPeriod,
    val pushMessage: String
)
