/*
 * Builds invest configurations from a SavingPlan and sends them for one saving in a single
 * repository call, passing the plan's override flag as force. Entries are added in a fixed order:
 * target amount, recurring deposit, spare change, then cashback. Any part the plan leaves unset or
 * at zero is skipped, so the list sent can be empty. Amounts go out in cents through toCents, and
 * the recurring deposit takes the plan's currency.
 */
package com.ralvivel.consumer.invest.domain.usecase

import com.ralvivel.consumer.invest.domain.models.SavingPlan
import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.shared.invest.api.InvestRepository
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.shared.core.api.models.Frequency
import java.time.ZoneId
import javax.inject.Inject

class CreateSavingConfigurationUseCase @Inject constructor(
    private val investRepository: InvestRepository
) {
    suspend operator fun invoke(
        savingId: String,
        savingPlan: SavingPlan,
        isInterest: Boolean
    ) {
        investRepository.setConfigurations(
            savingId = savingId,
            configurations = savingPlan.toSavingConfigurations(isInterest),
            force = savingPlan.override
        )
    }

    private fun SavingPlan.toSavingConfigurations(isInterestPlan: Boolean): List<InvestConfiguration> {
        val configurations = mutableListOf<InvestConfiguration>()
        goal?.run {
            // A null goal, or one that is not above zero, adds no target entry.
            if (isMoreThanZero()) {
                configurations += InvestConfiguration(
                    type = InvestConfiguration.Type.TARGET_AMOUNT,
                    settings = InvestConfiguration.Settings(targetAmountUnit = toCents())
                )
            }
        }
        recurringAmount?.run {
            // The deposit needs a positive amount and a frequency, and a missing frequency drops
            // the whole deposit. Only the day field that matches the frequency is filled: MONTHLY
            // on day 15 sends "15" with no weekday, and WEEKLY sends the weekday name with no
            // month day. The timezone is the device's system default at the time of the call, and
            // a fund method is attached only when isInterestPlan is true.
            if (isMoreThanZero() && recurringFrequency != null) {
                configurations += InvestConfiguration(
                    type = InvestConfiguration.Type.RECURRING_DEPOSIT,
                    settings = InvestConfiguration.Settings(
                        depositAmountUnit = toCents(),
                        depositCurrency = this@toSavingConfigurations.currency,
                        frequency = recurringFrequency,
                        frequencyWeekDay = recurringDayOfWeek.name.takeIf { recurringFrequency == Frequency.WEEKLY },
                        // Day 29 stands for the last day of the month
                        frequencyMonthDay = recurringDayOfMonth.takeIf { recurringFrequency == Frequency.MONTHLY }?.let {
                            if (it == 29) "LAST" else it.toString()
                        },
                        timezone = ZoneId.systemDefault().id,
                        fundMethod = fundMethod.takeIf { isInterestPlan }?.let { fundMethod ->
                            InvestConfiguration.FundMethod(
                                type = fundMethod.type,
                                id = fundMethod.id
                            )
                        }
                    )
                )
            }
        }
        // Spare change and cashback are switched on by type alone, with no settings.
        if (spareChange) {
            configurations += InvestConfiguration(type = InvestConfiguration.Type.SPARE_CHANGE)
        }
        if (cashback) {
            configurations += InvestConfiguration(type = InvestConfiguration.Type.CASHBACK)
        }
        // Returns a read-only copy, so callers can't change the builder list.
        return configurations.toList()
    }
}
