/*
 * Holds a settlement's amounts as Gson reads them; original_amount maps to originalAmount, and
 * absent keys stay null.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

data class SettlementAmountDto(
    val total: Long?,
    val paid: Long?,
    val due: Long?,
    @field:SerializedName("original_amount") val originalAmount: Long?,
    val currency: String?
)
