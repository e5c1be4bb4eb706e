/*
 * Carries a saver's profile totals and daily history; getTodaySaved picks today's entry from that
 * history.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName
import com.ralvivel.consumer.extensions.format
import com.ralvivel.consumer.models.dto.generics.GenericListResponse
import java.util.Date

data class SavingProfileResponse (
    @SerializedName("total_saved_amount_unit")
    val totalSavedAmountUnit: Long?,
    @SerializedName("daily_saved")
    val dailySaved: GenericListResponse<SavingDailyAmount>?,
    val currency: String?,
    @SerializedName("saving_plans")
    val savingPlans: List<Any>
) {
    /**
     * Compares each entry's date string with the device-local date as yyyy-MM-dd. Returns null
     * when the history is absent or has no match, and clamps a negative amount such as -30 to 0.
     */
    fun getTodaySaved(): Long? {
        val today = Date().format("yyyy-MM-dd")
        return dailySaved?.data
            ?.firstOrNull { it.date == today }
            ?.amountUnit
            ?.coerceAtLeast(0)
    }
}
