/*
 * Pairs a date string with an amount in units; both may be null.
 */
package com.ralvivel.consumer.models.dto.savings

import com.google.gson.annotations.SerializedName

data class SavingDailyAmount(
    val date: String?,
    @SerializedName("amount_unit")
    val amountUnit: Long?
) {
}
