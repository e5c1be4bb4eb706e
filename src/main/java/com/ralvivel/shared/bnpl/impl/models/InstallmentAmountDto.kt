/*
 * Gson maps snake_case keys onto these nullable fields through SerializedName; budget nests a
 * BudgetDto.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

data class InstallmentAmountDto(
    @SerializedName("installments_number")
    val installmentsNumber: Int?,
    @SerializedName("availability_status")
    val availabilityStatus: String?,
    val budget: BudgetDto?
)
