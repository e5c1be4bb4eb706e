/*
 * Holds display details of a payment request between creditor and debtor, with its direction,
 * comment and reminder dates, all nullable.
 */
package com.ralvivel.customer.newpayment.data

import com.ralvivel.consumer.models.Creditor
import com.ralvivel.consumer.models.Debtor
import java.util.Date

data class UserRequestPaymentUiModel(
    val insertDate: Date?,
    val creditor: Creditor?,
    val debtor: Debtor?,
    val direction: String?,
    val comment: String?,
    val lastReminderDate: Date?,
    val nextReminderDate: Date?
)
