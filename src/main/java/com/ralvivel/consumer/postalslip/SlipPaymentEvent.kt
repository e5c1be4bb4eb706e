/*
 * Two slip payment outcomes: payment blocked, or slip already paid.
 */
package com.ralvivel.consumer.postalslip

sealed class SlipPaymentEvent {
    data object PaymentBlocked : SlipPaymentEvent()

    data object SlipAlreadyPayed : SlipPaymentEvent()
}
