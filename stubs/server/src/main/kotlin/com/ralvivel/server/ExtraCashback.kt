package com.ralvivel.server

/*
 * Stands in for the gateway's extra cashback (Auth+ client): whether the user has it on, switched on
 * and off, and how many of this month's payments count towards it (each payment out of the wallet
 * this month, up to the monthly limit).
 */

import java.time.ZoneOffset
import java.time.ZonedDateTime

/** The payments a month that earn extra cashback. */
private const val MONTHLY_PAYMENTS_LIMIT = 10

fun Routes.extraCashback() {
    authPlus("GET", "gateway/v3/active/extra_cashbacks") {
        val monthStart = ZonedDateTime.now(ZoneOffset.UTC).withDayOfMonth(1).toLocalDate().atStartOfDay(ZoneOffset.UTC).toInstant()
        val payments = store.transactions.count { it.from == user.id && it.date >= monthStart }
        mapOf("monthly_transactions_counter" to minOf(payments, MONTHLY_PAYMENTS_LIMIT), "monthly_transactions_limit" to MONTHLY_PAYMENTS_LIMIT,
            "status" to if (user.extraCashback) "ENABLED" else "DISABLED")
    }
    authPlus("POST", "gateway/v3/active/extra_cashbacks/me/enabled") { user.extraCashback = true; null }
    authPlus("POST", "gateway/v3/active/extra_cashbacks/me/disabled") { user.extraCashback = false; null }
}
