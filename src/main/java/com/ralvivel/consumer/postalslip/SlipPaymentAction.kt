/*
 * Slip payment actions: pay an amount, update it with an optional shop id, or retry.
 */
package com.ralvivel.consumer.postalslip

sealed class SlipPaymentAction {

    data class Pay(val amount: Long) : SlipPaymentAction()

    data class UpdateAmount(val amount: Long, val shopId: String?) :
        SlipPaymentAction()

    data object Retry : SlipPaymentAction()
}
