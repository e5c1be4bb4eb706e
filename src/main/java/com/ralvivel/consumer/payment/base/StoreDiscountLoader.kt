/*
 * Fetches a store's minimum-amount data and then its discount for the given amount, and emits a
 * StoreDiscount state built from both.
 */
package com.ralvivel.consumer.payment.base

import android.location.Location

import com.ralvivel.consumer.models.Money
import com.ralvivel.consumer.payment.base.model.PaymentState

internal suspend fun BasePaymentViewModel.loadStoreDiscount(
    storeId: String,
    location: Location?,
    amount: Long
) {
    val minAmountData = getMinAmountData(storeId, location)

    val discountInfo = getDiscountInfo(storeId, amount)
    // discountedAmountUnit is sent twice: formatted as Money in cents, and raw as discountLong. A
    // null min_amount_unit becomes 0.
    uiData.emit(
            PaymentState.StoreDiscount(
                    amount = amount,
                    discount = Money(
                        amountInCents = discountInfo.discountedAmountUnit,
                        currencyCode = discountInfo.currency
                    ).toStringWithDecimals(),
                    discountLong = discountInfo.discountedAmountUnit,
                    minAmount = minAmountData.min_amount_unit?.toLong() ?: 0L,
                    currency = discountInfo.currency,
                    loyalty = discountInfo.loyalty
            )
    )
    // Clears the loading flag only after StoreDiscount is emitted. If either lookup throws,
    // neither state is emitted.
    uiData.emit(PaymentState.DiscountLoading(false))
}
