/*
 * Holds the receiver part of a recurring top-up request, whose phone_number may be null.
 */
package com.ralvivel.consumer.models.mobiletopup

data class MobileTopUpRecurringReceiverSendRequest(
    val phone_number: String?
)
