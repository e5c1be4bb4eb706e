/*
 * Describes a payment request with its creditor, debtor, amount, currency, status and reminder
 * dates; amount_unit is the only non-nullable field.
 */
package com.ralvivel.consumer.models

import java.util.Date

data class PaymentRequestResponse(
    val id: String?,
    val insert_date: Date?,
    val creditor: Creditor?,
    val debtor: Debtor?,
    val direction: String?,
    val amount_unit: Long,
    val currency: String?,
    val status: String?,
    val comment: String?,
    val last_reminder_date: Date?,
    val next_reminder_date: Date?
) {
    /**
     * Status values to compare against, since status itself is a plain nullable string.
     */
    companion object {
        const val STATE_PENDING = "PENDING"
        const val STATE_ACCEPTED = "ACCEPTED"
        const val STATE_APPROVED = "APPROVED"
        const val STATE_DONE = "DONE"
        const val STATE_CANCELED = "CANCELED"
        const val STATE_FAILED = "FAILED"
    }
}
