/*
 * Describes one meal voucher record from an employer, with per-state counts and dates parsed from
 * JSON; isSpent and isExpired read only status, never the counts or expirationDate.
 */
package com.ralvivel.consumer.models.dto.benefit.mealvoucher

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class Voucher(
        val id: String,
        val status: MealVoucherStatus,
        @SerializedName("amount_unit")
        val amountUnit: Long,
        val currency: String,
        @SerializedName("expiration_date")
        val expirationDate: Date,
        @SerializedName("total_number")
        val totalNumber: Int,
        @SerializedName("available_number")
        val availableNumber: Int,
        @SerializedName("expired_number")
        val expiredNumber: Int,
        @SerializedName("burned_number")
        val burnedNumber: Int,
        @SerializedName("insert_date")
        val insertDate: Date,
        val employer: Employer
) : Serializable {

    // UI state only; not part of equals/hashCode
    var isFlipped = false

    fun isSpent(): Boolean = status === MealVoucherStatus.COMPLETED

    /**
     * A past expirationDate alone does not make this true.
     */
    fun isExpired(): Boolean = status === MealVoucherStatus.EXPIRED

}
