/*
 * Holds kotlinx-serializable details of one installment: its number within the total count, the
 * funding source, the settlement identifier and a free-text description.
 */
package com.ralvivel.bnpl.api.models

import kotlinx.serialization.Serializable

@Serializable
data class BnplDetails(
    val installmentNumber: Int,
    val installmentTotalNumber: Int,
    val source: Source,
    val settlement: Settlement,
    val description: String
) {
    @Serializable
    data class Source(
        val value: String,
        val type: Type
    )

    /**
     * Marks whether Source.value holds an IBAN or refers to a balance; kotlinx serialization
     * writes each constant by its name.
     */
    @Serializable
    enum class Type {
        IBAN,
        BALANCE
    }

    @Serializable
    data class Settlement(
        val id: String
    )
}
