/*
 * Parsed budget: the key max_spend_amount fills maxSpendAmount, and both fields are nullable.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

data class BudgetDto(
    @SerializedName("max_spend_amount")
    val maxSpendAmount: Long?,
    val currency: String?
)
