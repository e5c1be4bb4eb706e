/*
 * Outcomes of receipt actions: a pause result with its flag and affected payment, a deletion, or
 * an error.
 */
package com.ralvivel.consumer.recurring.home

import com.ralvivel.consumer.models.contacts.RecurringPayment

sealed class RecurringP2PReceiptState {
    data class Paused(val isPaused: Boolean, val recurringPayment: RecurringPayment): RecurringP2PReceiptState()
    data object Deleted: RecurringP2PReceiptState()
    data object Error: RecurringP2PReceiptState()
}
