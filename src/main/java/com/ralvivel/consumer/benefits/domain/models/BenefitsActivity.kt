/*
 * Models one benefit activity from its unit amounts, counts and FringeStatus. isSpent and
 * isExpired read only the status, and totalAmount is computed once, when the object is built.
 */
package com.ralvivel.consumer.benefits.domain.models

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus
import java.math.BigDecimal
import java.util.Date

data class BenefitsActivity(
    val id: String,
    val status: FringeStatus,
    val expirationDate: Date?,
    val amountUnit: Money,
    val availableAmountUnit: Money,
    val expiredAmountUnit: Money,
    val burnedAmountUnit: Money,
    val currency: String?,
    val insertDate: Date?,
    val employerName: String,
    val source: Source? = null,
    val type: ActivityType,
    val availableNumber: Int = 0,
    val totalNumber: Int = 0
) {
    /**
     * Unit amount times totalNumber, in the unit's currency: a unit of 10 with totalNumber 3 gives
     * 30. The default totalNumber of 0 gives zero. The value is left out of equals, and copy
     * computes it again.
     */
    val totalAmount: Money = Money(amountUnit.amount.multiply(BigDecimal(totalNumber)), amountUnit.currencyCode)

    fun isSpent(): Boolean {
        return status == FringeStatus.COMPLETED
    }

    fun isExpired(): Boolean {
        return status == FringeStatus.EXPIRED
    }

    enum class Source {
        WELFARE_FLEXBEN,
        WELFARE_FRINGE
    }
}
