/*
 * Orders transactions by transactionDate, newest first, by swapping the compareValues arguments;
 * null dates therefore sort last.
 */
package com.ralvivel.consumer.profile

import com.ralvivel.consumer.models.payment.Transaction

import kotlin.comparisons.compareValues

internal class TransactionDateDescendingComparator : Comparator<Transaction> {
    override fun compare(o1: Transaction, o2: Transaction): Int {
        return compareValues(o2.transactionDate, o1.transactionDate)
    }
}
