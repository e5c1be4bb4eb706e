/*
 * Converts savings domain models (Saving, InvestProduct and their configuration lists) into the
 * presentation models used by the savings home list, the product catalogue and the saving detail
 * screen. Each mapper looks up configurations and profit entries by their type with firstOrNull,
 * so only the first entry of a repeated type is read. toUiSavingsDetail also reads boost options
 * from SessionVariables and passes the configuration list to getSavingsMethods, dropping the nulls
 * it returns. The functions keep no state, so they can be called in any order.
 */
package com.ralvivel.consumer.savings.presentation

import com.ralvivel.consumer.data.SessionVariables
import com.ralvivel.consumer.invest.domain.models.RecurringAmountData
import com.ralvivel.consumer.invest.presentation.funds_plans_home.UiRecurringDeposit
import com.ralvivel.consumer.invest.presentation.utils.formattedAPY
import com.ralvivel.consumer.savings.R
import com.ralvivel.consumer.savings.presentation.details.model.UiSavingDetail
import com.ralvivel.consumer.savings.presentation.home.model.UiSaving
import com.ralvivel.consumer.savings.presentation.products.model.UiSavingProduct
import com.ralvivel.shared.core.api.models.Frequency
import com.ralvivel.shared.core.api.models.InvestProduct
import com.ralvivel.shared.invest.ui.model.InvestMethod
import com.ralvivel.shared.savings.api.model.Saving
import com.ralvivel.shared.savings.api.model.SavingConfiguration
import com.ralvivel.shared.savings.api.model.SavingConfiguration.FundMethod
import com.ralvivel.shared.savings.api.model.SavingConfiguration.Type
import com.ralvivel.shared.savings.api.model.SavingProfit

import java.time.DayOfWeek

/**
 * An empty name falls back to the product name, or to "" when there is no product. showProductName
 * compares the raw name with the product name, so a null product makes it true. progress prefers
 * the target completion, then the all-time percentage, and divides by 100, so 45 becomes 0.45.
 * When both are absent, progress is 0f.
 */
internal fun Saving.toUiSaving(): UiSaving {
    return UiSaving(
        id = id,
        isRegularPlan = product?.type == "LIQUIDITY_PLAN",
        name = name.ifEmpty { product?.name ?: "" },
        productName = product?.name ?: "",
        showProductName = name != product?.name,
        amountUnit = amountUnit,
        currency = currency,
        progress = (configurations.firstOrNull {it.type == Type.TARGET_AMOUNT} ?.payload?.completionPercentage
            ?: profit.firstOrNull { it.type == SavingProfit.Type.ALL_TIME }?.percentage)?.div(100)
            ?: 0f,
        showProgressGoal = configurations.any { it.type == Type.TARGET_AMOUNT },
        profitAllTime = profit.firstOrNull{ it.type == SavingProfit.Type.ALL_TIME } ?.amountUnit,
        imageUrl = smallestImageUrl,
        recurringDeposit = with(configurations.firstOrNull { it.type == Type.RECURRING_DEPOSIT } ?.settings) {
            // With no RECURRING_DEPOSIT configuration, this is null, giving amount 0, currency
            // "EUR", a null frequency and weekday, and monthDay 0. The weekday matches only an
            // exact DayOfWeek enum name such as "MONDAY". Any other string yields null.
            UiRecurringDeposit(
                amount = this?.depositAmountUnit ?: 0L,
                currency = this?.depositCurrency ?: "EUR",
                frequency = this?.frequency,
                weekDay = this?.frequencyWeekDay?.let { weekDayString ->
                    DayOfWeek.values().firstOrNull { it.name == weekDayString }
                },
                monthDay = this?.frequencyMonthDay?.let { monthDayString ->
                    // "LAST" stands for the last day of the month
                    if (monthDayString == "LAST") {
                        // No flag is kept here, so in UiRecurringDeposit "LAST" and a literal "29"
                        // give the same monthDay.
                        29
                    } else {
                        // A non-numeric string gives null here, which the elvis below turns into
                        // 0.
                        monthDayString.toIntOrNull()
                    }
                } ?: 0,
            )
               },
        placeholderRes = if (product?.type == "LIQUIDITY_PLAN") {
            // Only LIQUIDITY_PLAN products use this savings-module drawable. Other product types
            // and a null product use the shared resources placeholder.
            R.drawable.ic_placeholder_regular_saving
        } else {
            com.ralvivel.consumer.resources.R.drawable.ic_placeholder_interest_saving
        }
    )
}

/**
 * Features are mapped one-to-one in their original order. The APY text comes from the formattedAPY
 * extension on the product.
 */
internal fun InvestProduct.toUiSavingProduct(): UiSavingProduct {
    // A product counts as already created when its status is PLAN_CREATED.
    return UiSavingProduct(
        id = id,
        title = name,
        description = description,
        annualPercentageYield = formattedAPY,
        alreadyCreated = status == InvestProduct.Status.PLAN_CREATED,
        features = features.map {
            UiSavingProduct.Feature(
                imageUrl = it.imageUrl,
                description = it.description,
            )
        }
    )
}

/**
 * goalAmountUnit and both profit figures default to 0 when their configuration or profit entry is
 * missing. showRecurringBankDeposit needs three things at once: a MONEY_MARKET_FUND product, a
 * recurring deposit funded by WALLET, and a true caller flag. In multiplierAmounts, boost options
 * with a null multiplier become 0, and a missing savingPlans or boostOptions gives an empty list.
 * For selectedBoostMultiplier, a session default of 1 yields 0, while a default of 3 yields 3.
 */
internal fun Saving.toUiSavingsDetail(
    sessionVariables: SessionVariables,
    showRecurringBankDeposit: Boolean
): UiSavingDetail {
    // Unlike toUiSaving, apy stays null when neither the target completion nor the all-time
    // percentage exists. The selectedBoostMultiplier takes the BOOST_DEPOSIT setting first.
    // Otherwise it uses the session default only when it is at least 2, and 0 in all other cases.
    // showRecurringBankDeposit is false whenever there is no RECURRING_DEPOSIT config.
    return UiSavingDetail(
        name = name,
        amountUnit = amountUnit,
        imageUrl = smallestImageUrl,
        goalAmountUnit = configurations.firstOrNull { it.type == Type.TARGET_AMOUNT }
            ?.settings?.targetAmountUnit ?: 0L,
        currency = currency,
        progress = (configurations.firstOrNull {it.type == Type.TARGET_AMOUNT} ?.payload?.completionPercentage
            ?: profit.firstOrNull { it.type == SavingProfit.Type.ALL_TIME }?.percentage)?.div(100),
        profitAllTime = profit.firstOrNull { it.type == SavingProfit.Type.ALL_TIME }?.amountUnit
            ?: 0L,
        profitLastMonth = profit.firstOrNull { it.type == SavingProfit.Type.MONTHLY }?.amountUnit ?: 0L,
        showShareButton = configurations.any { it.type == Type.SHARING },
        showGoal = configurations.any { it.type == Type.TARGET_AMOUNT },
        showRecurringDeposit = configurations.any { it.type == Type.RECURRING_DEPOSIT },
        spareChangeEnabled = configurations.any { it.type == Type.SPARE_CHANGE },
        isRegularPlan = product?.type == "LIQUIDITY_PLAN",
        savingsMethods = getSavingsMethods(configurations).filterNotNull(),
        showRecurringBankDeposit = product?.type == "MONEY_MARKET_FUND" &&
                configurations.firstOrNull { it.type == Type.RECURRING_DEPOSIT }?.settings?.fundMethod?.type == FundMethod.Type.WALLET &&
                showRecurringBankDeposit,
        recurringAmount = with(configurations.firstOrNull { it.type == Type.RECURRING_DEPOSIT }?.settings) {
            // These defaults differ from toUiSaving: frequency falls back to WEEKLY, timeZone to
            // "", and the weekday to SUNDAY. The weekday uses the calendar picker's own DayOfWeek
            // enum, not java.time.
            RecurringAmountData(
                depositUnit = this?.depositAmountUnit ?: 0L,
                depositCurrency = this?.depositCurrency ?: "EUR",
                frequency = this?.frequency ?: Frequency.WEEKLY,
                timeZone = this?.timezone ?: "",
                frequencyDayOfWeek = this?.frequencyWeekDay?.let { weekDayString ->
                    com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek.values().firstOrNull { it.name == weekDayString }
                } ?: com.ralvivel.consumer.composables.calendar_pickers.DayOfWeek.SUNDAY,
                frequencyDayOfMonth = this?.frequencyMonthDay?.let { monthDayString ->
                    // "LAST" stands for the last day of the month
                    if (monthDayString == "LAST") {
                        // "LAST" becomes 29. lastDayOfMonth below keeps the distinction from a
                        // literal "29". Non-numeric strings fall through to null and then to 0.
                        29
                    } else {
                        monthDayString.toIntOrNull()
                    }
                } ?: 0,
                lastDayOfMonth = this?.frequencyMonthDay == "LAST",
            )
        },
        multiplierAmounts = sessionVariables.config.savingPlans
            ?.boostOptions
            ?.map { it.multiplier ?: 0 } ?: emptyList(),
        placeholderRes = if (product?.type == "LIQUIDITY_PLAN") {
            R.drawable.ic_placeholder_regular_saving
        } else {
            com.ralvivel.consumer.resources.R.drawable.ic_placeholder_interest_saving
        },
        showLoadingBoost = false,
        boostSwitchChecked = configurations.any { it.type == Type.BOOST_DEPOSIT },
        selectedBoostMultiplier = configurations.firstOrNull { it.type == Type.BOOST_DEPOSIT }
            ?.settings?.let { settings ->
                settings.amountMultiplier.toInt()
            } ?: sessionVariables.config.savingPlans?.defaultBoostMultiplier?.takeIf { it >= 2 } ?: 0,
        annualPercentageYield = product?.formattedAPY ?: ""
    )
}

/**
 * The result has one entry per configuration, in input order, with null for types that have no
 * saving method. For example, [TARGET_AMOUNT, CASHBACK] gives [null, CASHBACK]. Repeated types
 * produce repeated methods, and callers must filter out the nulls themselves.
 */
internal fun getSavingsMethods(configs: List<SavingConfiguration>): List<InvestMethod?> {
    return configs.map { config ->
        val savingsMethod = when (config.type) {
            Type.RECURRING_DEPOSIT -> InvestMethod.RECURRING_DEPOSIT
            Type.CASHBACK -> InvestMethod.CASHBACK
            // The SPARE_CHANGE configuration type maps to the InvestMethod constant named
            // SPARE_CHARGE.
            Type.SPARE_CHANGE -> InvestMethod.SPARE_CHARGE
            Type.REMAINING_BALANCE -> InvestMethod.REMAINING_BALANCE
            else -> null
        }
        savingsMethod
    }
}
