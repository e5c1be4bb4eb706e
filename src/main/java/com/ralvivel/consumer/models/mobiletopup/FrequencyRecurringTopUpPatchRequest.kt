/*
 * A serializable wrapper that holds a MobileTopUpRecurringFrequencySendRequest under the frequency
 * property.
 */
package com.ralvivel.consumer.models.mobiletopup

import java.io.Serializable

data class FrequencyRecurringTopUpPatchRequest(
    val frequency: MobileTopUpRecurringFrequencySendRequest
): Serializable
