/*
 * Holds one payment for the UI: a state plus optional gift card, user payment or payment request
 * details, each null by default. Only requestedAmountUnit can change after construction.
 */
package com.ralvivel.customer.newpayment.data

data class PaymentResponseUiModel(
    val id: String?,
    val amountUnit: Long,
    val currency: String?,
    val type: String?,
    val state: PaymentUiModelState,
    val giftCardData: GiftCardResponseUiModel? = null,
    val userPaymentData: UserPaymentResponseUiModel? = null,
    val userRequestPaymentData: UserRequestPaymentUiModel? = null,
    var requestedAmountUnit: Long? = null
)
