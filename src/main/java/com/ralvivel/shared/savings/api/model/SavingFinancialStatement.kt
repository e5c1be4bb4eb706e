/*
 * Plain data holder, not marked serializable, for a statement document with optional status, type
 * and date range plus its URL.
 */
package com.ralvivel.shared.savings.api.model

import java.time.LocalDateTime

data class SavingFinancialStatement(
    val id: String = "",
    val status: Status? = null,
    val type: Type? = null,
    val startDate: LocalDateTime? = null,
    val endDate: LocalDateTime? = null,
    val url: String = "",
) {
    enum class Status { REQUESTED, CREATED, AVAILABLE }
    enum class Type { QUARTERLY_STATEMENT, ANNUAL_STATEMENT, CERTIFICATE_OF_LOSS }
}
