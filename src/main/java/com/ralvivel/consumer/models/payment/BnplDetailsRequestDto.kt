/*
 * Carries a non-null installment number and term id under snake_case JSON keys.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName

data class BnplDetailsRequestDto(
    @SerializedName("installment_number")
    val installmentNumber: Int,
    @SerializedName("term_id")
    val termId: String
)
