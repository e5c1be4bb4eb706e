/*
 * Holds a user's welfare fringe balance, currency and enrollment; every field is nullable, so
 * absent JSON keys leave it null.
 */
package com.ralvivel.consumer.models.dto.benefit.fringe

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WelfareFringe(
        @SerializedName("credit_total_available_amount_unit")
        val creditTotalAvailableAmountUnit: Long?,
        val currency: String?,
        val status: WelfareFringeStatus?
) : Serializable
