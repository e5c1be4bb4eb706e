/*
 * Subtype of ScheduleItem that adds nothing beyond its distinct type.
 */
package com.ralvivel.consumer.mobiletopups.recurring.create.adapters

class ScheduleItemLastMonth(
    id: Int,
    name: String,
) : ScheduleItem(id, name)
