/*
 * Gson-serialized statement request: a format plus a period whose nullable bounds use snake_case
 * keys.
 */
package com.ralvivel.shared.profile.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

internal data class AccountStatementRequest(
    val format: String,
    val period: Period
) {

    data class Period(
        @SerializedName("from_date") val fromDate: Date?,
        @SerializedName("to_date") val toDate: Date?
    )
}
