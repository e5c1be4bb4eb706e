/*
 * Converts a benefit activity DTO into the domain BenefitsActivity and fills defaults for missing
 * fields, so only a missing id rejects the record.
 */
package com.ralvivel.consumer.benefits.data.mappers

import com.ralvivel.consumer.benefits.data.models.BenefitActivityDto
import com.ralvivel.consumer.benefits.domain.models.ActivityType
import com.ralvivel.consumer.benefits.domain.models.BenefitsActivity
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.benefit.fringe.FringeStatus

fun BenefitActivityDto.toBenefitsActivity(type: ActivityType): BenefitsActivity? {
    // A DTO without an id yields null instead of an activity, so callers must handle null.
    val id = this.id ?: return null
    val status = this.status ?: FringeStatus.AVAILABLE
    val expirationDate = this.expirationDate
    // Each amount falls back to zero, and to EUR when currency is null. For example, amountUnit
    // null with currency null gives Money(0, "EUR").
    val amount = Money(this.amountUnit ?: 0, this.currency ?: "EUR")
    val availableAmount = Money(this.availableAmountUnit ?: 0, this.currency ?: "EUR")
    val expiredAmount = Money(this.expiredAmountUnit ?: 0, this.currency ?: "EUR")
    val burnedAmount = Money(this.burnedAmountUnit ?: 0, this.currency ?: "EUR")
    // Unlike the amounts, this keeps the raw currency, so it can be null while the Money values
    // say EUR.
    val currency = this.currency
    val insertDate = this.insertDate
    val employerName = this.employer?.name ?: ""
    val availableNumber = this.availableNumber ?: 0
    val totalNumber = this.totalNumber ?: 0
    val sourceString = this.source ?: ""
    // Matches the exact enum constant name, so a missing source, an unknown value or one differing
    // only in case gives null.
    val source = BenefitsActivity.Source.values().firstOrNull { it.name == sourceString }

    return BenefitsActivity(
        id = id,
        status = status,
        expirationDate = expirationDate,
        amountUnit = amount,
        availableAmountUnit = availableAmount,
        expiredAmountUnit = expiredAmount,
        burnedAmountUnit = burnedAmount,
        currency = currency,
        insertDate = insertDate,
        employerName = employerName,
        availableNumber = availableNumber,
        totalNumber = totalNumber,
        source = source,
        type = type
    )
}
