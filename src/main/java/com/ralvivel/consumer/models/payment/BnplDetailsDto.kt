/*
 * Holds installment details read by Gson, with every field nullable so missing JSON keys leave
 * nulls.
 */
package com.ralvivel.consumer.models.payment

import com.google.gson.annotations.SerializedName

data class BnplDetailsDto(
    @SerializedName("installment_number")
    val installmentNumber: Int?,
    @SerializedName("installments_total_number")
    val installmentsTotalNumber: Int?,
    val source: SourceDto?,
    val settlement: SettlementDto?,
    val description: String?
)
