/*
 * A ScheduleItem subclass that passes id and name straight to the base class.
 */
package com.ralvivel.consumer.recurring.create

import com.ralvivel.consumer.mobiletopups.recurring.create.adapters.ScheduleItem

class ScheduleItemLastMonth(id: Int, name: String) : ScheduleItem(id, name)
