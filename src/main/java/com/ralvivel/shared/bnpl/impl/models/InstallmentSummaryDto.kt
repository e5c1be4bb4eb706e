/*
 * Three nullable counts; the Kotlin names drop the _count suffix that the JSON keys carry.
 */
package com.ralvivel.shared.bnpl.impl.models

import com.google.gson.annotations.SerializedName

data class InstallmentSummaryDto(
    @SerializedName("total_count")
    val total: Int?,
    @SerializedName("failed_count")
    val failed: Int?,
    @SerializedName("due_count")
    val due: Int?
)
