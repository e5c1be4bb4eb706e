/*
 * Holds one credit as immutable values: its status and dates, total, burned and available amounts
 * as Long values with fringe counterparts, a currency and employer name, and optional nested
 * allocation and constraint records.
 */
package com.ralvivel.shared.flexben.api.models

import java.time.LocalDateTime

/**
 * Every property has a default, so an instance can be built with no arguments; the nullable fields
 * default to null except forSuspension, which defaults to false but still accepts null.
 */
data class FlexbenCredit (
    val status: Status? = null,
    val expirationDate: LocalDateTime? = null,
    val statusDate: LocalDateTime? = null,
    val totalAmountUnit: Long = 0,
    val burnedAmountUnit: Long = 0,
    val availableAmountUnit: Long = 0,
    val fringeLimitAmountUnit: Long = 0,
    val fringeAvailableAmountUnit: Long = 0,
    val fringeBurnedAmountUnit: Long = 0,
    val currency: String = "",
    val employerName: String = "",
    val allocations: Allocations? = null,
    val constraints: Constraints? = null,
    val forSuspension: Boolean? = false
) {
    data class Allocations (
        val ccnlAmountUnit: Long = 0,
        val pdrAmountUnit: Long = 0,
        val currency: String = ""
    )

    data class Constraints (
        val blockType: BlockType? = null,
        val fringeLimitDefaultAmountUnit: Long = 0,
        val fringeLimitChildrenAmountUnit: Long = 0,
        val fringeLimitAmountUnit: Long = 0,
        val pensionFundLimitAmountUnit: Long = 0,
        val currency: String = ""
    )

    enum class BlockType {
        STRICT,
        LIGHT
    }

    enum class Status {
        ACTIVE,
        SUSPENDED,
        FROZEN,
        BLOCKED,
        CLOSED
    }
}
