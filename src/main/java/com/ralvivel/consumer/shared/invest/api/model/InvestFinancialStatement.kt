/*
 * Plain data record for one investment financial statement: its identifier, status, statement
 * type, covered period and url.
 */
package com.ralvivel.consumer.shared.invest.api.model

import java.time.LocalDateTime

/**
 * Every parameter has a default, so calling the constructor with no arguments gives empty strings
 * and null status, type and dates.
 */
data class InvestFinancialStatement(val id: String = "",
                                    val status: Status? = null,
                                    val type: Type? = null,
                                    val startDate: LocalDateTime? = null,
                                    val endDate: LocalDateTime? = null,
                                    val url: String = "") {

    enum class Status {
        REQUESTED, CREATED, AVAILABLE
    }

    enum class Type {
        QUARTERLY_STATEMENT, ANNUAL_STATEMENT
    }
}
