/*
 * Sealed set of charge-screen actions, with GetStoreById as its only case.
 */
package com.ralvivel.consumer.payment.charge

sealed class ChargePaymentAction {
    data class GetStoreById(val storeId: String) : ChargePaymentAction()
}
