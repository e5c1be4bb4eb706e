/*
 * Derives account balances and their formatted text, defaulting missing amounts to 0 and a missing
 * currency to EUR.
 */
package com.ralvivel.commons

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.models.dto.profile.ProfileMeAccountResponse
import com.ralvivel.consumer.models.dto.profile.ProfileMeResponse

val ProfileMeAccountResponse.balanceExtraCashback get() = balance + (balanceSaving ?: 0L)
/**
 * Promo counts only when a wallet balance exists: wallet 1000 and promo 200 give 1200, while a
 * null wallet gives 0 whatever the promo.
 */
val ProfileMeAccountResponse.balance get() = balanceWallet?.let { it + (balancePromo ?: 0L) } ?: 0L

val ProfileMeResponse.formattedBalanceWithDecimals get() = Money(account?.balance ?: 0L, account?.currency ?: "EUR").toStringWithDecimals()
val ProfileMeResponse.formattedBalance get() = Money(account?.balance ?: 0L, account?.currency ?: "EUR").toStringWithDecimalsIfAny()
fun ProfileMeResponse?.getBalanceText(showDecimals: Boolean = true): String = Money(this?.account?.balance ?: 0L, this?.account?.currency ?: "EUR").let {
    if (showDecimals) {
        it.toStringWithDecimals()
    } else {
        it.toStringWithDecimalsIfAny()
    }
}
