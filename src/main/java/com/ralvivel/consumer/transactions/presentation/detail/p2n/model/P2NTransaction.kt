/*
 * Display data for one P2N transaction, with every field defaulted so an empty instance can fill
 * the screen state before real data arrives; amounts are Long unit values paired with a currency
 * code.
 */
package com.ralvivel.consumer.transactions.presentation.detail.p2n.model

import com.ralvivel.customer.utils.toFormattedString
import java.time.LocalDateTime

data class P2NTransaction(
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val transactionDate: LocalDateTime? = null,
    val amountUnit: Long = 0,
    val currency: String = "",
    val status: Status? = null,
    val balanceAmountUnit: Long? = null,
    val direction: Direction? = null,
    val comment: String = ""
) {
    enum class Status {
        COMPLETED,
        SCHEDULED,
        FAILED
    }

    enum class Direction {
        IN,
        OUT
    }

    /**
     * Yields an empty string when transactionDate is null.
     */
    val formattedDateTimeWithYear: String
        get() = transactionDate?.toFormattedString("dd MMM yyyy - HH:mm") ?: ""
}
