/*
 * Models an invest configuration as kotlinx-serializable data, with nested enums and classes for
 * its kind, status, settings, funding method and progress payload. Most properties have defaults,
 * so JSON with missing fields still decodes.
 */
package com.ralvivel.consumer.shared.invest.api.model

import com.ralvivel.shared.core.api.models.Frequency
import kotlinx.serialization.Serializable

/**
 * The top-level fields default to null, so a missing type, status, settings or payload shows up as
 * null rather than as a fallback value.
 */
@Serializable
data class InvestConfiguration(
    val id: String? = null,
    val type: Type? = null,
    val status: Status? = null,
    val settings: Settings? = null,
    val payload: Payload? = null
) {

    enum class Status {
        ACTIVE,
        UNAVAILABLE
    }

    enum class Type {
        SHARING,
        TARGET_AMOUNT,
        RECURRING_DEPOSIT,
        BOOST_DEPOSIT,
        CASHBACK,
        SPARE_CHANGE,
        REMAINING_BALANCE
    }

    @Serializable
    data class Settings(
        val targetAmountUnit: Long = 0L,
        val depositAmountUnit: Long = 0L,
        val depositCurrency: String = "",
        val frequency: Frequency? = null,
        val frequencyWeekDay: String? = null,
        val frequencyMonthDay: String? = null,
        val timezone: String = "",
        val amountMultiplier: Long = 0L,
        val fundMethod: FundMethod? = null,
    )

    /**
     * Inside this class, `Type` resolves to the nested WALLET/IBAN enum, not the outer
     * configuration Type.
     */
    @Serializable
    data class FundMethod(
        val type: Type? = null,
        val id: String = ""
    ) {
        enum class Type {
            WALLET, IBAN
        }
    }

    @Serializable
    data class Payload(
        val qrCodeIdentifier: String = "",
        val recentContributions: List<RecentContributions> = emptyList(),
        val completionPercentage: Float = 0f,
        val timeUntilNextDeposit: String = "",
        val lastDepositDate: String = ""
    )

    /**
     * consumerId has no default, so each contribution entry must carry it or decoding fails.
     */
    @Serializable
    data class RecentContributions(
        val consumerId: String,
        val amountUnit: Long = 0L,
        val currency: String = ""
    )
}
