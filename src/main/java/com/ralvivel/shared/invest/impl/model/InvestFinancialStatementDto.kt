/*
 * Gson-mapped shape of a financial statement record, holding its id, status, type, language, a
 * nested reporting period and a pre-signed URL payload.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import com.ralvivel.shared.core.impl.models.PreSignedUrlDto
import java.util.Date

internal data class InvestFinancialStatementDto(
    val id: String?,
    val status: String?,
    val type: String?,

    @SerializedName("period")
    val period: PeriodDto?,

    val language: String?,

    @SerializedName("pre_signed")
    val preSigned: PreSignedUrlDto?,
) {
    /**
     * Start and end bounds of the statement period, each left null when its JSON key is absent.
     */
    internal data class PeriodDto(
        @SerializedName("start_date")
        val startDate: Date?,

        @SerializedName("end_date")
        val endDate: Date?
    )
}
