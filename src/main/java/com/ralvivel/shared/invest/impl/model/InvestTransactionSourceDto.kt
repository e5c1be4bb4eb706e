/*
 * Describes where a transaction came from as a nullable type and detail pair.
 */
package com.ralvivel.shared.invest.impl.model

data class InvestTransactionSourceDto(
    val type: String?,
    val detail: String?
)
