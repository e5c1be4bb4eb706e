/*
 * Describes available credit total, currency and status for a welfare fringe; all three fields are
 * nullable and default to null.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName

data class WelfareFringeDto(
    @SerializedName("credit_total_available_amount_unit")
    val creditTotalAvailableAmountUnit: Long? = null,
    val currency: String? = null,
    val status: String? = null,
)
