/*
 * Extension functions on PromoSignupResponse that turn a promo's conditions into a string resource
 * id plus an ordered list of format arguments. Each of the three text builders reads the same
 * inputs: the budgetSet flag, the minimum payment count, and the minimum payment amount, formatted
 * as money in the reward currency. Each builder then walks an if/else chain in which the first
 * matching branch picks the resource. If no branch matches, it returns id 0 with an empty list.
 * The order of the arguments in each branch must match the placeholders of the chosen string.
 */
package com.ralvivel.consumer.signup.utils

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.format

/**
 * True only when expirationDate is non-null. Without a date, getSignupText and getSignupMrzText
 * still build text, but they pass an empty string as the date.
 */
fun PromoSignupResponse.isValid(): Boolean {
    return this.expirationDate != null
}

@Suppress("CyclomaticComplexMethod")
fun PromoSignupResponse.getSignupText(): Pair<Int, List<Any>> {
    // A missing conditions object or a null flag counts as false, so such promos only reach the
    // branches that do not require budgetSet.
    val isPaySet = this.conditions?.budgetSet ?: false
    val minPayTimes = this.conditions?.paymentCountMin ?: 0L
    // paymentAmountUnitMin is read only when paymentAmountMin is null. A zero paymentAmountMin is
    // kept as it is, so min=0 with unitMin=500 gives 0.
    val minPayAmount = this.conditions?.paymentAmountMin ?: this.conditions?.paymentAmountUnitMin ?: 0L
    // The currency falls back to "EUR" when rewardCurrency is null. The amount is formatted even
    // when the chosen branch never uses it.
    val payAmount = Money(minPayAmount, this.rewardCurrency ?: "EUR")
        .toStringWithDecimalsIfAny()

    // orEmpty keeps the date argument present, so each branch's argument count does not depend on
    // whether a date exists.
    val expirationDate = this.expirationDate?.format("dd/MM/yyyy").orEmpty()

    // Stays 0 when no branch matches. For example, with no budget, a count of 0 and an amount of
    // 0, the result is (0, []), so callers must handle id 0.
    var resource = 0
    var arguments = emptyList<Any>()
    // The combined checks must come first. With budgetSet, 3 payments and an amount of 1000, this
    // branch wins; placed lower, the amount-only branch would take the case and the count would be
    // lost.
    if (isPaySet && minPayTimes > 1L && minPayAmount > 0L) {
        resource = R.string.signupprofile_promostatus_expiration_budget_set_min_count_min_amount_format
        // None of these values can be null, so listOfNotNull keeps all three in placeholder order:
        // date, amount, count.
        arguments = listOfNotNull(
            expirationDate,
            payAmount,
            minPayTimes
        )
    } else if (isPaySet && minPayAmount > 0L) {
        // Reached when the count is 1 or less and the amount is positive. For example, a count of
        // 1 with an amount of 500 shows only the amount, and the count is dropped.
        resource = R.string.signupprofile_promostatus_expiration_budget_set_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount
        )
    } else if (isPaySet && minPayTimes == 1L) {
        // A single required payment with no positive amount uses the singular string, which takes
        // only the date.
        resource = R.string.signupprofile_promostatus_expiration_budget_set_min_count_format_single
        arguments = listOfNotNull(
            expirationDate
        )
    } else if (isPaySet && minPayTimes > 1L) {
        resource = R.string.signupprofile_promostatus_expiration_budget_set_min_count_format
        arguments = listOfNotNull(
            expirationDate,
            minPayTimes
        )
    } else if (isPaySet) {
        // The budget-only case: the count is 0 or negative and there is no positive amount.
        resource = R.string.signupprofile_promostatus_expiration_budget_set_format
        arguments = listOfNotNull(
            expirationDate
        )
    } else if (minPayTimes > 1L && minPayAmount > 0L) {
        // The branches without budgetSet repeat the budget branches in the same order, with the
        // same arguments.
        resource = R.string.signupprofile_promostatus_expiration_min_count_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount,
            minPayTimes
        )
    } else if (minPayAmount > 0L) {
        resource = R.string.signupprofile_promostatus_expiration_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount
        )
    } else if (minPayTimes == 1L) {
        resource = R.string.signupprofile_promostatus_expiration_min_count_format_single
        arguments = listOfNotNull(
            expirationDate
        )
    } else if (minPayTimes > 1L) {
        // A count of 0 or less, with no positive amount and no budgetSet, falls past this branch
        // and leaves the default result.
        resource = R.string.signupprofile_promostatus_expiration_min_count_format
        arguments = listOfNotNull(
            expirationDate,
            minPayTimes
        )
    }
    // The caller receives the id and the arguments together and resolves them into text.
    return resource to arguments
}

@Suppress("CyclomaticComplexMethod")
fun PromoSignupResponse.getSignupMrzText(): Pair<Int, List<Any>> {
    // Uses the same inputs, branch order and arguments as getSignupText and differs only in
    // picking the nfc resource family. Keeping the two chains aligned keeps both screens
    // consistent for the same promo.
    val isPaySet = this.conditions?.budgetSet ?: false
    val minPayTimes = this.conditions?.paymentCountMin ?: 0L
    val minPayAmount = this.conditions?.paymentAmountMin ?: this.conditions?.paymentAmountUnitMin ?: 0L
    val payAmount = Money(minPayAmount, this.rewardCurrency ?: "EUR")
        .toStringWithDecimalsIfAny()

    // As in getSignupText, a missing expirationDate becomes an empty string, so every branch still
    // passes the date first.
    val expirationDate = this.expirationDate?.format("dd/MM/yyyy").orEmpty()

    // The same 0-with-empty-list fallback applies when no condition matches.
    var resource = 0
    var arguments = emptyList<Any>()
    if (isPaySet && minPayTimes > 1L && minPayAmount > 0L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_budget_set_min_count_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount,
            minPayTimes
        )
    } else if (isPaySet && minPayAmount > 0L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_budget_set_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount
        )
    } else if (isPaySet && minPayTimes == 1L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_budget_set_min_count_format_single
        arguments = listOfNotNull(
            expirationDate
        )
    } else if (isPaySet && minPayTimes > 1L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_budget_set_min_count_format
        arguments = listOfNotNull(
            expirationDate,
            minPayTimes
        )
    } else if (isPaySet) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_budget_set_format
        arguments = listOfNotNull(
            expirationDate
        )
    } else if (minPayTimes > 1L && minPayAmount > 0L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_min_count_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount,
            minPayTimes
        )
    } else if (minPayAmount > 0L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_min_amount_format
        arguments = listOfNotNull(
            expirationDate,
            payAmount
        )
    } else if (minPayTimes == 1L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_min_count_format_single
        arguments = listOfNotNull(
            expirationDate
        )
    } else if (minPayTimes > 1L) {
        resource = R.string.signupprofile_nfc_promostatus_expiration_min_count_format
        arguments = listOfNotNull(
            expirationDate,
            minPayTimes
        )
    }
    // Returns the nfc resource id together with its ordered arguments.
    return resource to arguments
}

@Suppress("CyclomaticComplexMethod")
fun PromoSignupResponse.getSignupCompletedText(): Pair<Int, List<Any>> {
    // Selects with the same conditions and order as the other builders. Here the arguments start
    // with the reward amount and the promo code, and the date goes last.
    val isPaySet = this.conditions?.budgetSet ?: false
    val minPayTimes = this.conditions?.paymentCountMin ?: 0L
    val minPayAmount = this.conditions?.paymentAmountMin ?: this.conditions?.paymentAmountUnitMin ?: 0L

    // A null promo code becomes an empty string, so it always keeps its second place in the
    // arguments.
    val promoCode = this.promoCode ?: ""

    // A null rewardAmount is formatted as zero in the reward currency, which falls back to "EUR"
    // when unset.
    val rewardAmount = Money(this.rewardAmount ?: 0, this.rewardCurrency ?: "EUR")
        .toStringWithDecimalsIfAny()

    val payAmount = Money(minPayAmount, this.rewardCurrency ?: "EUR")
        .toStringWithDecimalsIfAny()

    // Stays null without a max date, selecting the "no_date" strings and dropping the argument
    val expirationDate = this.rewardIssuingMaxDate?.format("dd/MM/yyyy")

    // Stays 0 with no arguments when none of the conditions match.
    var resource = 0
    var arguments = emptyList<Any>()
    if (isPaySet && minPayTimes > 1L && minPayAmount > 0L) {
        // Every branch picks between a max_date and a no_date string, based on whether
        // rewardIssuingMaxDate was present.
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_budget_set_min_count_min_amount_max_date
        } else {
            R.string.signupprofile_completed_promostatus_budget_set_min_count_min_amount_no_date
        }
        // listOfNotNull drops the null date, so no_date strings get one argument fewer. For
        // example, budgetSet with 3 payments, an amount of 1000 and no max date gives four
        // arguments (reward, code, amount, 3) instead of five.
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            payAmount,
            minPayTimes,
            expirationDate
        )
    } else if (isPaySet && minPayAmount > 0L) {
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_budget_set_min_amount_format_max_date
        } else {
            R.string.signupprofile_completed_promostatus_budget_set_min_amount_no_date
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            payAmount,
            expirationDate
        )
    } else if (isPaySet && minPayTimes == 1L) {
        // A single required payment uses the singular variants, so only the reward, code and
        // optional date are passed.
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_budget_set_min_count_max_date_single
        } else {
            R.string.signupprofile_completed_promostatus_budget_set_min_count_no_date_single
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            expirationDate
        )
    } else if (isPaySet && minPayTimes > 1L) {
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_budget_set_min_count_max_date
        } else {
            R.string.signupprofile_completed_promostatus_budget_set_min_count_no_date
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            minPayTimes,
            expirationDate
        )
    } else if (isPaySet) {
        // Budget without count or amount conditions passes just the reward, code and optional
        // date.
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_budget_set_format_max_date
        } else {
            R.string.signupprofile_completed_promostatus_budget_set_no_date
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            expirationDate
        )
    } else if (minPayTimes > 1L && minPayAmount > 0L) {
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_min_count_min_amount_max_date
        } else {
            R.string.signupprofile_completed_promostatus_min_count_min_amount_no_date
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            payAmount,
            minPayTimes,
            expirationDate
        )
    } else if (minPayAmount > 0L) {
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_min_amount_max_date
        } else {
            R.string.signupprofile_completed_promostatus_min_amount_no_date
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            payAmount,
            expirationDate
        )
    } else if (minPayTimes == 1L) {
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_min_count_max_date_single
        } else {
            R.string.signupprofile_completed_promostatus_min_count_no_date_single
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            expirationDate
        )
    } else if (minPayTimes > 1L) {
        resource = if (expirationDate != null) {
            R.string.signupprofile_completed_promostatus_min_count_max_date
        } else {
            R.string.signupprofile_completed_promostatus_min_count_no_date
        }
        arguments = listOfNotNull(
            rewardAmount,
            promoCode,
            minPayTimes,
            expirationDate
        )
    }
    // Returns the resource id and the arguments in the order the chosen string expects.
    return resource to arguments
}
