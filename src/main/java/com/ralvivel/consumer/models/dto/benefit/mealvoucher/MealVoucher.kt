/*
 * Holds a user's meal voucher balance, currency and enrollment; each field is nullable, so absent
 * JSON keys leave it null.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MealVoucher(
        @SerializedName("voucher_total_available_amount_unit")
        val voucherTotalAvailableAmountUnit: Long?,
        val currency: String?,
        val status: UserMealVoucherStatus?
) : Serializable
