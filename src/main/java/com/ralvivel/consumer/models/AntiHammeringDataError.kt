/*
 * Lock state with its end as a Date and lockExpireIn as a Long, mapped from snake_case JSON keys.
 */
package com.ralvivel.consumer.models

import com.google.gson.annotations.SerializedName
import java.util.Date

data class AntiHammeringDataError(
    val lock: Boolean,
    @SerializedName("lock_until_date")
    val lockUntilDate: Date,
    @SerializedName("lock_expire_in")
    val lockExpireIn: Long
)
