package com.ralvivel.consumer.giftcards.payment

import com.ralvivel.consumer.models.giftcards.GiftCardPin
import com.ralvivel.customer.newpayment.data.GiftCardResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentResponseUiModel
import com.ralvivel.customer.newpayment.data.PaymentUiModelState
import com.ralvivel.shared.giftcards.api.models.GiftCardPurchase
import com.ralvivel.shared.giftcards.api.models.PurchaseStatus

/**
 * Null transaction, brand, account or pin on the purchase stays null in the UI model.
 */
internal fun GiftCardPurchase.toUiModel(): PaymentResponseUiModel {
    return PaymentResponseUiModel(
        id = id,
        amount = amount,
        currency = currency,
        serviceType = serviceType.name,
        status = when (status) {
            PurchaseStatus.DONE -> PaymentUiModelState.Approved
            PurchaseStatus.PENDING -> PaymentUiModelState.Pending
            // FAILED shows as Canceled; any status not listed here becomes Error.
            PurchaseStatus.FAILED -> PaymentUiModelState.Canceled
            else -> PaymentUiModelState.Error
        },
        giftCardResponse = GiftCardResponseUiModel(
            transaction = (transaction)?.let {
                com.ralvivel.consumer.models.giftcards.GiftCardTransaction(
                    it.id,
                    it.date,
                    it.name
                )
            },
            brand = (brand)?.let {
                val id = it.id
                val type = it.type
                val imageUrl = it.imageUrl
                val label = it.label
                val faqHowToRedeemUrl = it.faqHowToRedeemUrl
                val faqUrl = it.faqUrl
                val redeemMode = it.redeemMode?.let {
                    // valueOf matches by constant name and throws IllegalArgumentException if the
                    // consumer RedeemMode has no constant of that name.
                    com.ralvivel.consumer.models.giftcards.RedeemMode.valueOf(
                        it.name
                    )
                }
                com.ralvivel.consumer.models.giftcards.GiftCardBrandInfo(
                    id,
                    type,
                    imageUrl,
                    label,
                    faqHowToRedeemUrl,
                    faqUrl,
                    redeemMode
                )
            },
            account = (account)?.let { com.ralvivel.consumer.models.giftcards.GiftCardAccount(it.id) },
            pin = pin?.let {
                // The third GiftCardPin argument is always null from this mapping.
                GiftCardPin(
                    it.code,
                    it.serialNumber,
                    null,
                    it.redeemUrl,
                    it.redeemed
                )
            }
        )
    )
}
