/*
 * Nullable date range, which Gson serializes as start_date and end_date.
 */
package com.ralvivel.shared.invest.impl.model

import com.google.gson.annotations.SerializedName
import java.util.Date

data class GenerateAdHocPeriod(
    @SerializedName("start_date")
    val startDate: Date?,
    @SerializedName("end_date")
    val endDate: Date?
)
