/*
 * Maps an Invest into the two presentation models for fund plans: a summary UiFunds and a detailed
 * UiFundPlanDetail. Both functions look up configurations and profits by type with find, so only
 * the first entry of each type counts. They share the same steps: a progress percentage, the
 * all-time profit and the recurring-deposit settings. Missing data becomes a default such as 0,
 * "EUR" or an empty string, not an error. Weekdays are matched by exact enum name, and month days
 * are parsed from strings, with "LAST" stored as 29.
 */
package com.ralvivel.consumer.invest.presentation

import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.FundRecurringAmountData
import com.ralvivel.consumer.invest.presentation.fund_plans_details.models.UiFundPlanDetail
import com.ralvivel.consumer.invest.presentation.funds_plans_home.UiFunds
import com.ralvivel.consumer.invest.presentation.funds_plans_home.UiRecurringDeposit
import com.ralvivel.consumer.invest.presentation.utils.formattedAPY
import com.ralvivel.consumer.resources.R
import com.ralvivel.consumer.shared.invest.api.model.Invest
import com.ralvivel.consumer.shared.invest.api.model.InvestConfiguration
import com.ralvivel.consumer.shared.invest.api.model.InvestProfit
import com.ralvivel.shared.core.api.models.Frequency
import java.time.DayOfWeek
import com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek as CalendarDayOfWeek

fun Invest.toUiFunds(): UiFunds {
    val targetAmountConfiguration: InvestConfiguration? =
        configurations.find { it.type == InvestConfiguration.Type.TARGET_AMOUNT }
    val targetAmountPayload: InvestConfiguration.Payload? =
        targetAmountConfiguration?.payload

    val allTimeProfit: InvestProfit? = profit.find { it.type == InvestProfit.Type.ALL_TIME }
    // The target's completion percentage wins, and the all-time profit percentage is used only
    // when there is no target configuration or its completionPercentage is null. If both are
    // missing, the result is null.
    val percentage = targetAmountPayload?.completionPercentage ?: allTimeProfit?.percentage

    val recurringDepositConfiguration: InvestConfiguration? =
        configurations.find { it.type == InvestConfiguration.Type.RECURRING_DEPOSIT }
    val settings: InvestConfiguration.Settings? =
        recurringDepositConfiguration?.settings

    // Every field gets a default, so a recurring deposit object is built even when the fund has no
    // RECURRING_DEPOSIT configuration. In that case amount is 0, currency is "EUR", and frequency
    // and weekDay are null.
    val recurringDeposit =
        UiRecurringDeposit(
            amount = settings?.depositAmountUnit ?: 0,
            currency = settings?.depositCurrency ?: "EUR",
            frequency = settings?.frequency,
            weekDay = settings?.frequencyWeekDay?.let { dayOfWeekValue ->
                DayOfWeek.entries
                    .firstOrNull { it.name == dayOfWeekValue }
            },
            monthDay = settings?.frequencyMonthDay?.let {
                // "LAST" becomes 29, "15" becomes 15, and a non-numeric value such as "x" gives
                // null, which then falls to 0. This model has no flag to tell a "LAST" setting
                // apart from a literal 29.
                if (it == "LAST") {
                    29
                } else {
                    it.toIntOrNull()
                }
            } ?: 0,
        )

    return UiFunds(
        id = id,
        productType = product?.type ?: "",
        productId = product?.id ?: "",
        name = name,
        productName = product?.name ?: "",
        placeholderRes = R.drawable.ic_placeholder_interest_saving,
        imageUrl = getSmallestImageUrl(),
        progress = percentage?.div(100) ?: 0f,
        showProgressGoal = configurations.any { it.type == InvestConfiguration.Type.TARGET_AMOUNT },
        profitAllTime = allTimeProfit?.amountUnit,
        amountUnit = amountUnit,
        currency = currency,
        recurringDeposit = recurringDeposit,
    )
}

fun Invest.toUiFundsDetail(showRecurringBankDeposit: Boolean): UiFundPlanDetail {
    val targetAmountConfiguration: InvestConfiguration? =
        configurations.find { it.type == InvestConfiguration.Type.TARGET_AMOUNT }
    val targetAmountPayload: InvestConfiguration.Payload? =
        targetAmountConfiguration?.payload

    val allTimeProfit: InvestProfit? = profit.find { it.type == InvestProfit.Type.ALL_TIME }
    val percentage = targetAmountPayload?.completionPercentage ?: allTimeProfit?.percentage

    val recurringDepositConfiguration: InvestConfiguration? =
        configurations.find { it.type == InvestConfiguration.Type.RECURRING_DEPOSIT }

    val settings: InvestConfiguration.Settings? =
        recurringDepositConfiguration?.settings

    val targetConfiguration = configurations.find { it.type == InvestConfiguration.Type.TARGET_AMOUNT }

    // The goal amount comes from the target configuration's settings, not from its payload. It is
    // 0 when there is no target.
    val target = targetConfiguration?.settings?.targetAmountUnit ?: 0
    val totalReturnValue = allTimeProfit?.amountUnit ?: 0
    // The last-month return is the MONTHLY profit amount, or 0 when no such entry exists.
    val returnLastMonth = profit.find { it.type == InvestProfit.Type.MONTHLY }?.amountUnit ?: 0
    // A null product passes the type check, because null is not equal to "LIQUIDITY_PLAN". So
    // spare change is enabled whenever a SPARE_CHANGE configuration exists and the product is not
    // a liquidity plan.
    val isIncludeInSpareChangeInvestment =
        product?.type != "LIQUIDITY_PLAN" &&
            configurations.any { it.type == InvestConfiguration.Type.SPARE_CHANGE }
    // All four conditions must hold: the recurring deposit is funded from the wallet, the product
    // is neither a money market fund nor a liquidity plan, and the caller's flag is true. A null
    // product passes both type checks.
    val canStartLongTermInvestmentFromWallet =
        recurringDepositConfiguration?.settings?.fundMethod?.type == InvestConfiguration.FundMethod.Type.WALLET &&
            product?.type != "MONEY_MARKET_FUND" &&
            product?.type != "LIQUIDITY_PLAN" &&
            showRecurringBankDeposit
    // These defaults differ from toUiFunds: the weekday falls back to SUNDAY, the frequency to
    // WEEKLY, and progress stays null instead of 0.
    return UiFundPlanDetail(
        name = name,
        amountUnit = amountUnit,
        imageUrl = getSmallestImageUrl(),
        goalAmountUnit = target,
        currency = currency,
        progress = percentage?.div(100),
        profitAllTime = totalReturnValue,
        profitLastMonth = returnLastMonth,
        recurringAmount =
            FundRecurringAmountData(
                depositUnit = settings?.depositAmountUnit ?: 0,
                depositCurrency = settings?.depositCurrency ?: "EUR",
                frequency = settings?.frequency ?: Frequency.WEEKLY,
                frequencyDayOfWeek = settings?.frequencyWeekDay?.let { frequencyWeekDayValue ->
                    CalendarDayOfWeek.entries
                        .firstOrNull { it.name == frequencyWeekDayValue }
                } ?: CalendarDayOfWeek.SUNDAY,
                frequencyDayOfMonth = settings?.frequencyMonthDay?.let {
                    // This uses the same encoding as toUiFunds, but lastDayOfMonth below
                    // keeps "LAST" apart from a literal 29.
                    if (it == "LAST") {
                        29
                    } else {
                        // A month-day string that does not parse as an integer becomes null here
                        // and then 0 through the elvis below. In that case lastDayOfMonth stays
                        // false.
                        it.toIntOrNull()
                    }
                } ?: 0,
                lastDayOfMonth = settings?.frequencyMonthDay == "LAST",
                timeZone = settings?.timezone ?: "",
            ),
        annualPercentageYield = product?.formattedAPY ?: "",
        placeholderRes = R.drawable.ic_placeholder_interest_saving,
        showGoal = configurations.any { it.type == InvestConfiguration.Type.TARGET_AMOUNT },
        showRecurringDeposit = configurations.any { it.type == InvestConfiguration.Type.RECURRING_DEPOSIT },
        showRecurringBankDeposit = canStartLongTermInvestmentFromWallet,
        spareChangeEnabled = isIncludeInSpareChangeInvestment,
    )
}
