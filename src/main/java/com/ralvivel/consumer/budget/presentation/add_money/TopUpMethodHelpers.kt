/*
 * Chooses which top-up method to preselect from a map of method options, and looks up the option
 * that belongs to a given method. Instant is preferred over standard, and bank transfer is the
 * fallback.
 */
package com.ralvivel.consumer.budget.presentation.add_money

import com.ralvivel.consumer.budget.presentation.add_money.change_topup.TopUpMethod
import com.ralvivel.consumer.budget.presentation.add_money.models.AddMoneyTopUpMethod

fun Map<TopUpMethod, AddMoneyTopUpMethod>.findPreSelectedTopUpMethod(): TopUpMethod {
    val instantAddMoneyTopUpMethod = this[TopUpMethod.INSTANT_TOP_UP]
    val standardAddMoneyTopUpMethod = this[TopUpMethod.STANDARD_TOP_UP]
    return when {
        // A method qualifies only if it is present, available and visible. For example, instant
        // available but hidden with standard available and visible gives STANDARD_TOP_UP.
        instantAddMoneyTopUpMethod?.isAvailable == true && instantAddMoneyTopUpMethod.isVisible -> TopUpMethod.INSTANT_TOP_UP
        standardAddMoneyTopUpMethod?.isAvailable == true && standardAddMoneyTopUpMethod.isVisible -> TopUpMethod.STANDARD_TOP_UP
        else -> TopUpMethod.BANK_TRANSFER
    }
}

fun Map<TopUpMethod, AddMoneyTopUpMethod>.findAddMoneyTopUpMethod(topUpMethod: TopUpMethod): AddMoneyTopUpMethod? {
    // Any method other than instant or standard reads the BANK_TRANSFER entry, and the result is
    // null when that key is missing.
    return when (topUpMethod) {
        TopUpMethod.INSTANT_TOP_UP -> this[TopUpMethod.INSTANT_TOP_UP]
        TopUpMethod.STANDARD_TOP_UP -> this[TopUpMethod.STANDARD_TOP_UP]
        else -> this[TopUpMethod.BANK_TRANSFER]
    }
}

/**
 * Returns null when the fallback chooses bank transfer and the map has no entry for it.
 */
fun Map<TopUpMethod, AddMoneyTopUpMethod>.findPreSelectedAddMoneyTopUpMethod(): AddMoneyTopUpMethod? {
    val preselectedTopUpMethod = findPreSelectedTopUpMethod()
    return findAddMoneyTopUpMethod(preselectedTopUpMethod)
}
