/*
 * A mutable serializable rate and day pair; day is typed Any, so its runtime type is not fixed.
 */
package com.ralvivel.consumer.models.mobiletopup

import java.io.Serializable

data class FrequencyRecurringTopUp(
    var rate:String,
    var day:Any
): Serializable
