package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

/**
 * A selectable day of the schedule: its number and the label shown for it.
 */
open class ScheduleItem(
    val id: Int,
    val name: String,
)
