/*
 * Lists the seven PIN contexts that the check-PIN flow distinguishes.
 */
package com.ralvivel.customer.auth.checkpin

enum class PinType {
    Login,
    TransactionPinLocked,
    ChangePin,
    PaymentLocked,
    ScaPaymentLocked,
    SignMandateLocked,
    EnableFingerprint
}
