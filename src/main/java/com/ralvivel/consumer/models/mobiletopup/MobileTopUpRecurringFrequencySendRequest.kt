/*
 * Holds the frequency of a recurring top-up request; day is typed Any, so it accepts any value.
 */
package com.ralvivel.consumer.models.mobiletopup

data class MobileTopUpRecurringFrequencySendRequest(
        val rate: String,
        val day: Any
)
