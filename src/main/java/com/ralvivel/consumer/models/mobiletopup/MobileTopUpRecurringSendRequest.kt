/*
 * Holds the full request for sending a recurring top-up, made of non-null denomination, frequency
 * and receiver parts.
 */
package com.ralvivel.consumer.models.mobiletopup

data class MobileTopUpRecurringSendRequest(
    val denomination: MobileTopUpRecurringDenominationSendRequest,
    val frequency: MobileTopUpRecurringFrequencySendRequest,
    val receiver: MobileTopUpRecurringReceiverSendRequest
)
