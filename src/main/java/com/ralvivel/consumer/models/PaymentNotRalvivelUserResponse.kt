/*
 * Response describing one payment to a NotRalvivelUserReceiver, with its status string and
 * optional insert and expire dates; the companion holds status values to compare against.
 */
package com.ralvivel.consumer.models

import java.util.Date

data class PaymentNotRalvivelUserResponse(
    val id: String,
    val status: String,
    val receiver: NotRalvivelUserReceiver,
    val amount_unit: Long,
    val currency: String?,
    val insert_date: Date?,
    val expire_date: Date?,
) {
    companion object{
        const val STATE_PENDING = "PENDING"
        const val STATE_APPROVED = "APPROVED"
        const val STATE_CANCELED = "CANCELED"
        const val STATE_FAILED = "FAILED"
        const val REQUESTED = "REQUESTED"
    }
}
