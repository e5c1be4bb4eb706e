/*
 * Holds a credit record decoded from JSON by Gson, with each snake_case key bound to a Kotlin
 * property through SerializedName and nested objects mapped to the three inner classes. Every
 * property is nullable, so a key missing from the JSON leaves its property null.
 */
package com.ralvivel.shared.flexben.impl.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Amounts are whole Long values named as units. Currency is a separate string here and again
 * inside allocations and constraints.
 */
data class FlexbenCreditDto(
    val status: String?,
    @SerializedName("expiration_date") val expirationDate: Date?,
    @SerializedName("status_date") val statusDate: Date?,
    @SerializedName("total_amount_unit") val totalAmountUnit: Long?,
    @SerializedName("burned_amount_unit") val burnedAmountUnit: Long?,
    @SerializedName("available_amount_unit") val availableAmountUnit: Long?,
    @SerializedName("fringe_available_amount_unit") val fringeAvailableAmountUnit: Long?,
    @SerializedName("fringe_burned_amount_unit") val fringeBurnedAmountUnit: Long?,
    val currency: String?,
    val employer: EmployerDto?,
    val allocations: AllocationsDto?,
    val constraints: ConstraintsDto?,
    @SerializedName("for_suspension") val forSuspension: Boolean?,
) {
    data class EmployerDto(
        val name: String?
    )

    /**
     * Groups two amount fields with a currency string of its own.
     */
    data class AllocationsDto(
        @SerializedName("ccnl_amount_unit") val ccnlAmountUnit: Long?,
        @SerializedName("pdr_amount_unit") val pdrAmountUnit: Long?,
        val currency: String?
    )

    /**
     * Carries limit amounts and a block type string, and only stores them without applying any
     * check.
     */
    data class ConstraintsDto(
        @SerializedName("block_type") val blockType: String?,
        @SerializedName("fringe_limit_default_amount_unit") val fringeLimitDefaultAmountUnit: Long?,
        @SerializedName("fringe_limit_children_amount_unit") val fringeLimitChildrenAmountUnit: Long?,
        @SerializedName("fringe_limit_amount_unit") val fringeLimitAmountUnit: Long?,
        @SerializedName("pension_fund_limit_amount_unit") val pensionFundLimitAmountUnit: Long?,
        val currency: String?
    )
}
