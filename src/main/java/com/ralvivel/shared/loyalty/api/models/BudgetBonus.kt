/*
 * Describes a bonus as a status, feature, optional limitations and reward tiers, with every enum
 * field defaulting to UNKNOWN.
 */
package com.ralvivel.shared.loyalty.api.models

/**
 * Fields are nullable despite their non-null defaults, so an explicit null can still be passed.
 */
data class BudgetBonus(
    val status: BonusStatusEnum? = BonusStatusEnum.UNKNOWN,
    val feature: BonusFeatureEnum? = BonusFeatureEnum.UNKNOWN,
    val limitations: Limitation? = null,
    val tiers: List<Tier>? = emptyList()
) {
    enum class BonusStatusEnum {
        ENABLED,
        DISABLED,
        NOT_ALLOWED,
        UNKNOWN
    }

    enum class BonusFeatureEnum {
        BUDGET,
        UNKNOWN
    }

    data class Limitation(
        val minimumPaymentAmount: Long? = null,
        val maximumMonthlyPayments: Long? = null,
        val maximumDailyPaymentsPerShop: Int? = null
    )

    /**
     * youAreHere is mutable and part of equals and hashCode, so changing it changes a Tier's
     * equality.
     */
    data class Tier(
        val lowerThreshold: Long? = null,
        val period: PeriodEnum? = PeriodEnum.UNKNOWN,
        val rewardBasis: RewardBasisEnum? = RewardBasisEnum.UNKNOWN,
        val rewardAmount: Long? = null,
        var youAreHere: Boolean = false
    )

    enum class PeriodEnum {
        WEEKLY,
        MONTHLY,
        UNKNOWN
    }

    enum class RewardBasisEnum {
        FIXED,
        PERCENTAGE,
        UNKNOWN
    }
}
