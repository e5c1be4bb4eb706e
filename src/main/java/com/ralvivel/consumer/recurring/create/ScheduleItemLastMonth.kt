package com.ralvivel.consumer.recurring.create

/**
 * Adds no members. Only its type sets it apart from a plain ScheduleItem.
 */
class ScheduleItemLastMonth(id: Int, name: String) : ScheduleItem(id, name)
