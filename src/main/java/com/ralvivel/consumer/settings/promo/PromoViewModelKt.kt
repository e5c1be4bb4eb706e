/*
 * Chooses the string resource and format arguments that describe a promo's conditions. The
 * extension reads the budget flag, the minimum payment count and the minimum amount from the
 * response, and formats the reward, the minimum amount and the dates. It then takes the first
 * matching case of a prioritised when. Each case picks a max-date or no-date variant of its
 * resource, and it passes one argument fewer when there is no date. PromoViewModel destructures
 * the returned triple into its setup state.
 */
@file:JvmName("PromoViewModelKt")

package com.ralvivel.consumer.settings.promo

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.promo.PromoSignupResponse
import com.ralvivel.consumer.resources.R
import com.ralvivel.customer.utils.format

/**
 * Returns the body string resource (0 when no condition applies), the title format
 * arguments (match date, reward amount, promo code) and the body format arguments.
 */
fun PromoSignupResponse.getPromoConditionText(): Triple<Int, List<Any>, List<Any>> {
    val budgetSet = conditions?.budgetSet ?: false
    val paymentCountMin = conditions?.paymentCountMin ?: 0L
    // paymentAmountUnitMin is used only when paymentAmountMin is null. When both are absent the
    // value is 0, which turns off every amount case.
    val paymentAmountMin =
        conditions?.paymentAmountMin ?: conditions?.paymentAmountUnitMin ?: 0L
    val promoCode = this.promoCode ?: ""
    val promoAmount =
        Money(rewardAmount ?: 0L, rewardCurrency ?: "EUR").toStringWithDecimalsIfAny()
    val promoMinAmount = Money(paymentAmountMin, rewardCurrency ?: "EUR").toStringWithDecimalsIfAny()
    // A null here selects the no_date resource in every case, and listOfNotNull then drops it, so
    // a no-date resource gets one argument fewer.
    val formattedValidUntil = rewardIssuingMaxDate?.format("dd/MM/yyyy")

    // A null matchDate is passed as an empty string, so the title arguments keep their positions:
    // [date, amount, code]. An empty promo code is still passed.
    val titleFields: List<Any> =
        listOf(matchDate?.format("dd/MM/yyyy") ?: "", promoAmount, promoCode)

    var bodyResId = 0
    // This local shadows the response's conditions property, so every read of that property has to
    // stay above this line.
    var conditions: List<Any> = emptyList()

    // The order of the cases sets their priority. Budget cases come first, and within each group a
    // count above 1 with a positive amount comes first, then the amount alone, then a count of
    // exactly 1, then a count above 1. For example, budgetSet false, count 1 and amount 500 takes
    // the amount case, so the count is never shown.
    when {
        budgetSet && paymentCountMin > 1L && paymentAmountMin > 0L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_budget_set_min_count_min_amount_max_date_v2
                else
                    R.string.postsignup_promostatus_budget_set_min_count_min_amount_no_date_v2
            // The arguments are positional: amount, count, date. With count 3, amount 500 and no
            // max date, this gives [promoMinAmount, 3].
            conditions = listOfNotNull(promoMinAmount, paymentCountMin, formattedValidUntil)
        }

        budgetSet && paymentAmountMin > 0L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_budget_set_min_amount_format_max_date_v2
                else
                    R.string.postsignup_promostatus_budget_set_min_amount_no_date_v2
            conditions = listOfNotNull(promoMinAmount, formattedValidUntil)
        }

        budgetSet && paymentCountMin == 1L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_budget_set_min_count_max_date_single_v2
                else
                    R.string.postsignup_promostatus_budget_set_min_count_no_date_single_v2
            conditions = listOfNotNull(formattedValidUntil)
        }

        budgetSet && paymentCountMin > 1L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_budget_set_min_count_max_date_v2
                else
                    R.string.postsignup_promostatus_budget_set_min_count_no_date_v2
            conditions = listOfNotNull(paymentCountMin, formattedValidUntil)
        }

        // This case is reached when the budget is set, the count is below 1 and the amount is at
        // most 0, so only the date can be passed.
        budgetSet -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_budget_set_format_max_date_v2
                else
                    R.string.postsignup_promostatus_budget_set_no_date_v2
            conditions = listOfNotNull(formattedValidUntil)
        }

        paymentCountMin > 1L && paymentAmountMin > 0L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_min_count_min_amount_max_date_v2
                else
                    R.string.postsignup_promostatus_min_count_min_amount_no_date_v2
            conditions = listOfNotNull(promoMinAmount, paymentCountMin, formattedValidUntil)
        }

        paymentAmountMin > 0L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_min_amount_max_date_v2
                else
                    R.string.postsignup_promostatus_min_amount_no_date_v2
            conditions = listOfNotNull(promoMinAmount, formattedValidUntil)
        }

        paymentCountMin == 1L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_min_count_max_date_single_v2
                else
                    R.string.postsignup_promostatus_min_count_no_date_single_v2
            conditions = listOfNotNull(formattedValidUntil)
        }

        paymentCountMin > 1L -> {
            bodyResId =
                if (formattedValidUntil != null)
                    R.string.postsignup_promostatus_min_count_max_date_v2
                else
                    R.string.postsignup_promostatus_min_count_no_date_v2
            conditions = listOfNotNull(paymentCountMin, formattedValidUntil)
        }
    }

    // bodyResId stays 0 and the body arguments stay empty when no case matches, for example with
    // no conditions at all, or with no budget, count 0 and amount 0.
    return Triple(
        bodyResId,
        titleFields,
        conditions,
    )
}
