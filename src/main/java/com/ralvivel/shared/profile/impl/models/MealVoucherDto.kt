/*
 * Gson model of a meal voucher: the available amount as a nullable Long, its currency and a
 * status.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class MealVoucherDto(
    @SerializedName("voucher_total_available_amount_unit")
    val voucherTotalAvailableAmountUnit: Long? = null,
    val currency: String? = null,
    val status: String? = null
)
