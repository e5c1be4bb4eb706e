/*
 * Parsed money amount: the JSON key "original" fills originalAmount, and every field may be null.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

data class AmountDto(
    val total: Long?,
    val paid: Long?,
    val due: Long?,
    @SerializedName("original")
    val originalAmount: Long?,
    val currency: String?
)
