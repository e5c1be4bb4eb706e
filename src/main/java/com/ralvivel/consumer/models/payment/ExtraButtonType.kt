/*
 * Enumerates extra button kinds, and the companion list fixes the order they are positioned in.
 */
package com.ralvivel.consumer.models.payment

enum class ExtraButtonType {
    MinAmount,
    MaxAmount,
    Cashback,
    MinAmountCashback,
    Gif,
    Fee,
    Balance,
    OpeningDate,
    Loyalty,
    FeeOverpayment,
    FreeTopUp;

    companion object {
        // Order in which the extra buttons are positioned
        val buttonPositionOrder = listOf(
            Loyalty,
            Cashback,
            FeeOverpayment,
            Fee,
            FreeTopUp,
            MinAmount,
            MaxAmount
        )
    }
}
